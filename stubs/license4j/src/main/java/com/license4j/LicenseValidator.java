/*
 * Stand-in for the commercial License4j library (com.license4j), which no registry serves, and for
 * its activation server, which cannot be reached from here. It always refuses: every validation
 * answers LICENSE_INVALID and no activation ever completes. Only what common.LicenseManager calls.
 */
package com.license4j;

public final class LicenseValidator {

	private LicenseValidator() {
	}

	public static License validate(String licenseText, String publicKey, String productVersion,
			String licenseKey, String hardwareId, int hardwareSelection) {
		return new License(ValidationStatus.LICENSE_INVALID, ActivationStatus.ACTIVATION_REQUIRED);
	}

	public static License validate(String licenseText, String publicKey, String productId,
			String productEdition, String productVersion, String licenseKey, String hardwareId) {
		return new License(ValidationStatus.LICENSE_INVALID, ActivationStatus.ACTIVATION_REQUIRED);
	}

	/**
	 * No activation server can be reached, so activation never completes.
	 */
	public static License autoActivate(License license) {
		return new License(ValidationStatus.LICENSE_INVALID, ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR);
	}
}
