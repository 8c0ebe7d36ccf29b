/*
 * Stand-in for com.license4j.License of the commercial License4j library: a refused licence
 * holding only the statuses the stand-in validator gave it.
 */
package com.license4j;

public final class License {

	private final ValidationStatus validationStatus;
	private final ActivationStatus activationStatus;

	License(ValidationStatus validationStatus, ActivationStatus activationStatus) {
		this.validationStatus = validationStatus;
		this.activationStatus = activationStatus;
	}

	public ValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public ActivationStatus getActivationStatus() {
		return activationStatus;
	}

	public boolean isActivationCompleted() {
		return activationStatus == ActivationStatus.ACTIVATION_COMPLETED;
	}

	/**
	 * A refused licence carries no licence text.
	 */
	public String getLicenseString() {
		return null;
	}

	public String getManualActivationRequestString() {
		return "";
	}
}
