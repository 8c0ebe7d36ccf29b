/*
 * Reads a license key file and an activation file from a per-product license folder, validates
 * both with License4j, and keeps the results in static fields that the status and message methods
 * read. initialize must run first, because it stores the product name, public key and version that
 * loadLicense uses to build paths and to validate. saveLicense writes a validated key and reloads
 * everything; autoActivate activates online and writes the activation file. Full licensing needs a
 * valid key, a valid activation file and a completed activation together.
 */
package common;

import com.license4j.ActivationStatus;
import com.license4j.License;
import com.license4j.LicenseValidator;
import com.license4j.ValidationStatus;
import com.license4j.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Provides utility methods for checking and describing
 * License4j validation results.
 *
 */

public final class LicenseManager {

	/**
	 * Set only by initialize; before that they are null, and a path built from productName would
	 * contain "null".
	 */
	private static String publicKey = null;
	private static String productVersion = null;
	private static String productName = null;

	/**
	 * license holds the key-file result, which autoActivate or saveLicense may replace;
	 * onlineLicense holds the activation-file result.
	 */
	private static com.license4j.License license = null;
    private static com.license4j.License onlineLicense = null;

	private static String licenseString = null;
	private static String activationString = null;
	private static String licenseKey = null;

	/**
	 * keyStatus comes from the key file; textStatus and activationStatus come from the activation
	 * file, or from autoActivate.
	 */
	private static com.license4j.ValidationStatus keyStatus = null;
	private static com.license4j.ValidationStatus textStatus = null;
	private static com.license4j.ActivationStatus activationStatus = null;


	/**
	 * Built by loadLicense and null until it has run.
	 */
	private static String licenseDir;
	private static String keyFilePath;
	private static String activationFilePath;

	public static void initialize ( String product, String key, String version ) {

		publicKey = key;
		productVersion = version;
		productName = product;
		loadLicense();

	}

	public static void loadLicense() {

		BufferedReader keyFileReader;
		FileReader fileReader;
		String fileSeparator;
		// Every result is cleared first, so a missing file leaves its status null instead of a
		// value from an earlier load.
		license = null;
		onlineLicense = null;

		licenseString = null;
		activationString = null;
		licenseKey = null;

		keyStatus = null;
		textStatus = null;
		activationStatus = null;

		fileSeparator = System.getProperty ( "file.separator" );
		// The folder is the data directory, fixed subfolders, the product name and "license", and
		// it ends with a separator so file names can be appended.
		licenseDir = MainFrame.getDataDir() + fileSeparator + "xfactory.librarians" + fileSeparator + productName + fileSeparator + "license" + fileSeparator;
		keyFilePath = licenseDir + productName + " License Key.txt";
		activationFilePath = licenseDir + "license.l4j";

		// LICENSE KEY FILE
		try {

			fileReader = new FileReader ( keyFilePath );
			keyFileReader = new BufferedReader ( fileReader );
			// The first line is the license key and the second is the license string, the same
			// order saveLicense writes them in.
			licenseKey = keyFileReader.readLine();
			licenseString = keyFileReader.readLine();
			keyFileReader.close();
			//Validating the license string
			license = com.license4j.LicenseValidator.validate (
				licenseString, publicKey, productVersion, licenseKey, null, 0 );
			//Pending ValidationStatus, if validation passed the status is VALID.
			keyStatus = license.getValidationStatus();

		}
		catch ( IOException e ) {
			// Only IOException is caught; a missing key file leaves keyStatus null, which
			// describeStatus reports as no key file found.
			ErrorLog.log ( "Application Error - License Key File not found", e );
		}

		// LICENSE ACTIVATION FILE
        try {

			// This runs in its own try block, so the activation file is still read when the key
			// file is missing.
			activationString = com.license4j.util.FileUtils.readFile ( activationFilePath );
			// Only the public key is passed here; the version and license key are not given for
			// this validation.
			onlineLicense = com.license4j.LicenseValidator.validate ( activationString, publicKey, null, null, null, null, null );
			textStatus = onlineLicense.getValidationStatus();
			activationStatus = onlineLicense.getActivationStatus();

        }
        catch ( IOException e ) {
			ErrorLog.log ( "Application Error - License Text File not found", e );
        }

	}

	public static boolean isRegistered() {

		return isFullyLicensed();

	}

	public static boolean isLicenseOk() {

		return isFullyLicensed();

	}

	public static boolean isAllValid() {

		return isFullyLicensed();

	}

	public static boolean isFullyLicensed() {

		// isRegistered, isLicenseOk and isAllValid all delegate here. Null statuses never equal
		// these constants, so a missing file gives false.
		if (    keyStatus == com.license4j.ValidationStatus.LICENSE_VALID
			 && textStatus == com.license4j.ValidationStatus.LICENSE_VALID
			 && activationStatus == ActivationStatus.ACTIVATION_COMPLETED ) {
			return true;
        }
        else {
			return false;
		}

	}

	public static boolean isKeyValid() {

		// Gives the same result as keyStatus == LICENSE_VALID; the null branch is spelled out
		// explicitly.
		if ( keyStatus != null ) {
			if ( keyStatus == com.license4j.ValidationStatus.LICENSE_VALID ) {
				return true;	// Validated license
			}
			else {
				return false;	// License not found, expired, corrupt
			} 
		}
		else {
			return false;		// No license key
		}

	}

	public static boolean isActivationValid() {

		// A valid activation file with a null activationStatus takes no inner branch and reaches
		// the final return false.
		if ( textStatus != null ) {
			if ( textStatus == com.license4j.ValidationStatus.LICENSE_VALID ) {
				if ( activationStatus != null ) {
					if ( activationStatus == ActivationStatus.ACTIVATION_COMPLETED ) {
						return true;	// Validated activation
					}
					else {
						return false;	// ActivationStatus error, corrupt
					}
				}
			}
			else {
				return false;	// Activation not found, expired, corrupt
			} 
		}
		else {
			return false;		// No activation status set
		}

		return false;			// Catch-all return

	}

	public static boolean hasKeyStatus() {

		if ( keyStatus != null ) {
			return true;		// License key Status has been set
		}
		else {
			return false;		// No license key Status yet
		}

	}

	public static boolean hasActivationStatus() {

		// True only when both statuses are set; textStatus set with activationStatus null falls
		// through to the final false.
		if ( textStatus != null ) {
			if ( activationStatus != null ) {
				return true;	// Activation Status has been set
			}
		}
		else {
			return false;		// No Activation Status yet
		}

		return false;			// Catch-all return

	}

	public static String getKeyStatusMessage() {

		return describeStatus ( keyStatus );

	}

	public static String describeStatus ( com.license4j.ValidationStatus status ) {

		// A null status means the key file was not read or not validated.
		if ( status != null ) {
			return describeValidation ( status );
		}
		else {
			return "No License Key File was found";
		}

	}

	public static String getLicenseFileMessage() {

		if ( textStatus != null ) {
			if ( textStatus == com.license4j.ValidationStatus.LICENSE_VALID ) {
				return "License File is Valid";
			}
			else {
				// LICENSE_INVALID gets wording specific to the file here, instead of the "License
				// Key is INVALID" text from describeValidation.
				if ( textStatus == com.license4j.ValidationStatus.LICENSE_INVALID ) {
					return "License File is INVALID";
				}
				else {
					return describeValidation ( textStatus );
				} 
			}
		}
        else {
			return "No License Key Activation File was found";
		}

	}

	public static String getActivationMessage() {

		// No activation file read gives "NOT ACTIVATED"; a file read without an activation status
		// gives "Activation required".
		if ( textStatus != null ) {
			if ( activationStatus != null ) {
				switch ( activationStatus ) {
					case ACTIVATION_COMPLETED :
						return "License is Successfully Activated";

					case ACTIVATION_HARDWAREID_ERROR :
						return "Activation Hardware ID error";

					case ACTIVATION_NOT_FOUND_ON_SERVER :
						return "Activation not found on server, used for license deactivation";

					case ACTIVATION_NOT_REQUIRED :
						return "Activation NOT required";

					case ACTIVATION_REJECTED_FEATURE_DISABLED :
						return "Activation rejected due to disabled activations";

					case ACTIVATION_REJECTED_IP_BLOCK_RESTRICTION :
						return "Activation rejected due to IP block restriction";

					case ACTIVATION_REQUIRED :
						return "Activation required";

					case ACTIVATION_SERVER_CONNECTION_ERROR :
						return "Client can not connect to activation server";

					case ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER :
						return "License already activated on another computer";

					case DEACTIVATION_COMPLETED :
						return "Deactivation completed";

					case LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER :
						return "Given license can not be found on Online.License4J server, license was removed";

					case MULTIPLE_ACTIVATION_LIMIT_REACHED :
						return "License has multiple activations defined, and activation limit is reached";

					default :
						return "** UNKNOWN ACTIVATION STATE";
				}
			}
			else {
				return "Activation required";
			}
		}
		else {
			return "License is NOT ACTIVATED";
		}

	}

	/**
	 * Maps each ValidationStatus to user text; any other value falls to the default.
	 */
	private static String describeValidation ( com.license4j.ValidationStatus status ) {

		switch ( status ) {
			case FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED :
				return "The allowed license use count has been reached";

			case FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE :
				return "All licenses are in use";

			case FLOATING_LICENSE_NOT_FOUND :
				return "License with given product id does not exist on floating license server";

			case FLOATING_LICENSE_SERVER_NOT_AVAILABLE :
				return "Floating license server not available";

			case INCORRECT_SYSTEM_TIME :
				return "System date/time is incorrect, it is at least 24 hours different with checked online time source";

			case LICENSE_EXPIRED :
				return "License has expired";

			case LICENSE_INVALID :
				return "License Key is INVALID";

			case LICENSE_MAINTENANCE_EXPIRED :
				return "License maintenance has expired";

			case LICENSE_VALID :
				return "License Key is Valid";

			case MISMATCH_HARDWARE_ID :
				return "License signature is valid, but hardware ID is different";

			case MISMATCH_PRODUCT_EDITION :
				return "License signature is valid, but product edition is different";

			case MISMATCH_PRODUCT_ID :
				return "License signature is valid, but product ID is different";

			case MISMATCH_PRODUCT_VERSION : 
				return "License signature is valid, but product version is different";

			case VALIDATION_REJECTED_FEATURE_DISABLED :
				return "Validation rejected due to disabled validation";

			case VALIDATION_REJECTED_IP_BLOCK_RESTRICTION :
				return "Only applicable to Online Basic Key Floating Over Internet license type";

			default :
				return "** UNKNOWN VALIDATION STATE";
		}

	}

	public static String getLicenseString() {

		// Returns the placeholder "UNREGISTERED" when no key file was read.
		if ( licenseString != null ) {
			return licenseString;
		}
		else {
			return "UNREGISTERED";
		}

	}

	public static String getLicenseKey() {

		// Returns the same placeholder when the key file gave no key line.
		if ( licenseKey != null ) {
			return licenseKey;
		}
		else {
			return "UNREGISTERED";
		}

	}

	public static void autoActivate() {

		String activationString;

		// Runs only when the key is valid and activation is not, for example after a valid key is
		// saved with no activation file present.
		if ( isKeyValid() && !isActivationValid() ) {
			// Automatic ('Online') Activation
			license = com.license4j.LicenseValidator.autoActivate ( license );
			// The activation results now come from the key-file license, and onlineLicense is left
			// as it was.
			textStatus = license.getValidationStatus();
			activationStatus = license.getActivationStatus();
			if ( license.isActivationCompleted() ) {
				// The activated license string is written to the file that loadLicense reads as
				// the activation file.
				activationString = license.getLicenseString();
				try {
					FileUtils.writeFile ( activationFilePath, activationString );
				}
				catch ( IOException e ) {
					ErrorLog.log ( "Application Error - Error Writing File", e );
				}
			}
        }

	}

	public static void saveLicense ( String keyEntry, String licEntry ) {

		// Two lines, key and then license string, matching the order loadLicense reads.
		String entry = keyEntry + "\n" + licEntry + "\n";

		try {
			//Validating license
			license = com.license4j.LicenseValidator.validate ( licEntry, publicKey, productVersion, keyEntry, null, 0 );
			keyStatus = license.getValidationStatus();
			// Only a valid entry is written, and loadLicense then rereads both files and resets
			// every status.
			if ( keyStatus == com.license4j.ValidationStatus.LICENSE_VALID ) {
				com.license4j.util.FileUtils.writeFile ( keyFilePath, entry );
                loadLicense();
			} 
			else {
				// An invalid entry deletes any existing key file, and keyStatus keeps the invalid
				// status until the next load.
				new File ( keyFilePath ).delete();
			}
        }
        catch ( IOException e ) {
			ErrorLog.log ( "Application Error - Error Writing File", e );
        }

	}

	public static String getLicenseDir() {

		return licenseDir;

	}

	public static void writeManualActivationRequest() {

		try {
			// Uses the key-file license, so a license must have been loaded or saved first.
			String actString = license.getManualActivationRequestString();
			com.license4j.util.FileUtils.writeFile ( LicenseManager.getLicenseDir() + "Manual Activation Code.txt", actString );
		} 
		catch ( IOException e ) {
			ErrorLog.log ( "Application Error - Error Writing File", e );
		}

	}

	public static String getPublicKey() {
		return publicKey;
	}

	public static String getProductVersion() {
		return productVersion;
	}
}
