/*
 * Modal dialog that asks for a message count with a spinner in a titled, etched form row. It sizes
 * itself with pack and centres over the document frame. Callers show it, check cancelled(), then
 * read getCount().
 */
package app.table;

import common.DocumentFrame;
import common.FormPanel;
import common.MainFrame;
import common.ModalDialog;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class AddMessagesDialog extends ModalDialog {
	
	private FormPanel panel = new FormPanel();
	
	private JSpinner spinner;
	
	/**
	 * The count starts at 1 and steps by 1 within 1 to 120, so getCount never returns zero or a
	 * negative count.
	 */
	private SpinnerNumberModel model = new SpinnerNumberModel(1, 1, 120, 1);
	
	public AddMessagesDialog(DocumentFrame frame, int maxValue, 
		String messageType) {
		super(frame.getFactory(), "Add " + messageType + " Messages");
		spinner = new JSpinner(model);
		panel.addRow( "Number of " + messageType + " Messages", spinner);
		panel.setBorder( BorderFactory.createTitledBorder( 
			BorderFactory.createEtchedBorder() ) );
		panel.setOpaque( false );
	JPanel contentPanel = new JPanel();
		contentPanel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		contentPanel.add( panel );
		contentPanel.setOpaque(  false );
		super.setContentPane( contentPanel );
		super.setResizable( false );
		super.pack();
	// The size is read after pack so centring uses the laid-out size; for example, a 400-wide
	// frame at x 100 and a 200-wide dialog give x = 100 + 200 - 100 = 200.
	Dimension frameSize = super.getSize();
		// center the dialog over the document frame
		super.setLocation( 
			(int)( frame.getLocationOnScreen().getX() + 
				frame.getWidth()/2 - frameSize.width/2), 
			(int)( frame.getLocationOnScreen().getY() + 
				frame.getHeight()/2 - frameSize.height/2));
		// Centring over a frame near the left screen edge can give a negative x, so x is pinned to
		// 0 while y is kept.
		if ( super.getX() < 0 )
		super.setLocation( 0, super.getY() );
		MainFrame.enableHelp(super.getRootPane(), "AddPatchMessages");
	}
	
	public final int getCount() {
		return model.getNumber().intValue();
	}
	
}
