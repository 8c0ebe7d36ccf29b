/*
 * Builds a frame that carries zero in both MIDI string count fields, either for an expression
 * pedal or, through the extended address lookup, for a control pedal. Both constructors share the
 * header ending in 18, the two zero 7-bit shorts, the checksum and 0xF7. They differ only in the
 * address.
 */
package app.patch2;

import app.expression.ExpressionPedal;
import app.patch.pedal.ControlPedalMessage;
import common.synth.events.In;
import common.synth.events.Out;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PedalStringCountMessage extends BaseSysex
{
	/**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param pedal Expression pedal
     * @throws IOException
     */
	public PedalStringCountMessage(int deviceId, ExpressionPedal pedal) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 30);
		writeByte(bo, 18);		
    	int address = Parameter.expressionPedalMidiStringCount(pedal.getPedal()).getValue();
		writeInt(bo, address);		
		writeSevenBitShort(bo, 0);
		writeSevenBitShort(bo, 0);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

	/**
	 * Both send overrides are empty, so no request runs and nothing is received through this
	 * class.
	 */
	@Override
	public final void send() { }

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) { }

	/**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param cpMessage ControlPedal message
     * @throws IOException
     */
	public PedalStringCountMessage(int deviceId, ControlPedalMessage cpMessage) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 30);
		writeByte(bo, 18);
    	// Control pedals use expressionPedalMidiStringCountExtended with getPedalIndex instead of
    	// the expression pedal lookup. The rest of the frame matches the first constructor byte
    	// for byte.
    	int address = Parameter.expressionPedalMidiStringCountExtended(cpMessage.getPedalIndex()).getValue();
		writeInt(bo, address);
		writeSevenBitShort(bo, 0);
		writeSevenBitShort(bo, 0);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

}
