package app.patch2;

import app.expression.ExpressionPedalSwitch;
import common.synth.events.In;
import common.synth.events.Out;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Pedal switch string-count frame, with both count fields zero as in PedalStringCountMessage.
 */
public final class SwitchStringCountMessage extends BaseSysex
{
	/**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param index Index offset
     * @param pedalSwitch
     * @throws IOException
     */
	public SwitchStringCountMessage(int deviceId, int index, ExpressionPedalSwitch pedalSwitch) throws IOException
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
		// The address key sums the caller's offset and the switch's own index, e.g. 2 + 1 looks up
		// entry 3.
		writeInt(bo, Parameter.expressionPedalSwitchMidiStringCount(index + pedalSwitch.getIndex()).getValue());		
		writeSevenBitShort(bo, 0);
		writeSevenBitShort(bo, 0);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

	@Override
	public final void send() { }

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) { }
}
