package common.ui;

import common.synth.SynthConfig;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel that paints a soft backdrop behind its (non-opaque) contents when the preferences ask for
 * one, and a plain background otherwise.
 */
public class BackdropPanel extends JPanel {

	public BackdropPanel() {
		super();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (SynthConfig.showBackdrop) {
			Graphics2D g2 = (Graphics2D) g.create();
			Color base = getBackground();
			g2.setPaint(new GradientPaint(0, 0, base.brighter(), 0, getHeight(), base.darker()));
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.dispose();
		}
	}
}
