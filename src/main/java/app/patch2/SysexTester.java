/*
 * Tests the MIDI link to the device and keeps three shared flags that the length counters read.
 * The flags start true and are replaced either from SynthConfig by loadSettings or from the
 * device's status bytes by the five-argument testConnection; whichever ran last decides every
 * count. The six-argument testConnection instead checks that a device-name reply carries the
 * expected device ID and name, and reports the outcome in a dialog.
 */
package app.patch2;

import common.ErrorLog;
import common.MainFrame;
import common.synth.SynthConfig;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

import app.table.PreferencesDialog;

import javax.swing.JOptionPane;

public final class SysexTester extends Driver {
    /**
     * Mirrors the exp3 setting or status byte, and is true until one of them is loaded.
     */
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static boolean flagC = true;

    public static void loadSettings() {
        Driver.initialize();
        flagA = SynthConfig.exp3Type;
        flagB = SynthConfig.exp4Type;
        flagC = SynthConfig.exp5Type;
    }

    /**
     * Opens both ports, sends a name request and reports the outcome in a dialog. Returns true
     * only if the FC300 answered.
     */
    public static boolean testConnection(PreferencesDialog dialog, String outputPortName, String inputPortName, int deviceId, int timeout, boolean updateStatusFlags) {
        boolean result = false;
        Out out = null;
        In in = null;
        try {
            if (SynthConfig.debugLogging) {
                ErrorLog.log("Testing the FC300 MIDI Interface");
            }
            // If opening the input throws, out is already set and the finally block still closes
            // it.
            out = openOutput(outputPortName);
            in = openInput(inputPortName);
            out.open();
            in.open();
            DeviceNameMessage reply = new DeviceNameMessage();
            reply.sendAndReceive(out, in, deviceId, timeout);
            // Both the device ID byte at index 2 and the reported name must match the expected
            // ones.
            if (reply.getDeviceId() != deviceId || !reply.getName().equals("FC300")) {
                JOptionPane.showMessageDialog(dialog, "A message was received from the device being checked\nBut it was not a recognisable FC300 Sysex Message.", MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
                // Returns false from inside the try, so the finally block still closes both ports.
                return result;
            }
            JOptionPane.showMessageDialog(dialog, "Successful MIDI Communication Established with the FC300", MainFrame.getAppName(), JOptionPane.INFORMATION_MESSAGE);
            result = true;
        } catch (TimeoutException ex) {
            common.ErrorLog.log("Application Error", ex);
            JOptionPane.showMessageDialog(dialog, "MIDI Interface time out.\nA message was sent to the FC300 on the selected MIDI Output Port.\nEither the response was not received on the selected MIDI Input Port,\nor a response was received but the " + MainFrame.getAppName() + " and FC300 \"SYSEX Device Number\" settings do not match.", MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            common.ErrorLog.log("Application Error", ex);
            JOptionPane.showMessageDialog(dialog, "MIDI Interface Error: " + ex.getMessage(), MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    public static boolean testConnection(PreferencesDialog dialog, String outputPortName, String inputPortName, int deviceId, int timeout) {
        boolean result = false;
        Out out = null;
        In in = null;
        try {
            out = openOutput(outputPortName);
            in = openInput(inputPortName);
            out.open();
            in.open();
            // The flags change only after a reply arrives; on any exception they keep their
            // earlier values and false is returned.
            StatusFlags status = new StatusFlags();
            status.sendAndReceive(out, in, deviceId, timeout);
            flagA = status.isExp3Expression();
            flagB = status.isExp4Expression();
            flagC = status.isExp5Expression();
            result = true;
        } catch (TimeoutException ex) {
            common.ErrorLog.log("Application Error", ex);
            JOptionPane.showMessageDialog(dialog, "MIDI Interface time out.\nA message was sent to the FC300 on the selected MIDI Output Port.\nEither the response was not received on the selected MIDI Input Port,\nor a response was received but the " + MainFrame.getAppName() + " and FC300 \"SYSEX Device Number\" settings do not match.", MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            common.ErrorLog.log("Application Error", ex);
            JOptionPane.showMessageDialog(dialog, "MIDI Interface Error: " + ex.getMessage(), MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    /**
     * Fixed at 2 whatever the flags; getFixedLength returns the same.
     */
    public static int getBaseLength() {
        return 2;
    }

    /**
     * Adds one for flagA to a base of 2: 3 when flagA is set, 2 when not.
     */
    public static int countLengthA() {
        int length = 1;
        if (flagA) {
            length++;
        }
        length++;
        return length;
    }

    /**
     * 2 plus one for each of flagA and flagB that is true, so 2 to 4; with the default flags it is
     * 4.
     */
    public static int countLengthAB() {
        int length = 1;
        if (flagA) {
            length++;
        }
        if (flagB) {
            length++;
        }
        length++;
        return length;
    }

    public static int getFixedLength() {
        return 2;
    }

    /**
     * Counts the cleared flag instead: 2 plus one when flagA is false, so 2 or 3.
     */
    public static int countNotA() {
        int length = 1;
        if (!flagA) {
            length++;
        }
        length++;
        return length;
    }

    /**
     * One more than countNotA: 3 or 4.
     */
    public static int countNotAPlusOne() {
        int length = 1;
        if (!flagA) {
            length++;
        }
        length++;
        length++;
        return length;
    }

    /**
     * 3 plus one for each of flagA and flagB that is false: 3 with both set, 5 with both cleared.
     */
    public static int countNotAB() {
        int length = 1;
        if (!flagA) {
            length++;
        }
        length++;
        if (!flagB) {
            length++;
        }
        length++;
        return length;
    }

    /**
     * One more than countNotAB, so 4 to 6.
     */
    public static int countNotABPlusOne() {
        int length = 1;
        if (!flagA) {
            length++;
        }
        length++;
        if (!flagB) {
            length++;
        }
        length++;
        length++;
        return length;
    }

    /**
     * 4 plus one per cleared flag of the three: 4 with the defaults, 7 when all three are false.
     */
    public static int countNotABC() {
        int length = 1;
        if (!flagA) {
            length++;
        }
        length++;
        if (!flagB) {
            length++;
        }
        length++;
        if (!flagC) {
            length++;
        }
        length++;
        return length;
    }
}
