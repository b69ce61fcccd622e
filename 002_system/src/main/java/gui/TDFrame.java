/*
 * Builds a fixed-size, null-layout game window whose controls write into the shared settings in
 * Wait. A vertical slider sets the wait weight and a checkbox toggles skip mode. Drawing is handed
 * to a Sprite given through setSprite, and each paint also re-adds and revalidates the controls. A
 * scrolling text pane at the bottom takes log lines from appendTextArea.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import system.Wait;

public class TDFrame extends JFrame implements ChangeListener, ItemListener{
	private final int CANVAS_SIZE_W;
	private final int CANVAS_SIZE_H;
	private Sprite sprite;

	private JSlider slider;
	private JCheckBox checkBox;
	private JTextArea textArea;
	private JScrollPane scrollPane;
	private JLabel label;

	public TDFrame(String title, int width, int height) {
		super(title);
		// The canvas is 50 px wider and 70 px taller than the requested drawing area, leaving room
		// for the slider column at x=width and the 56 px text pane at y=height.
		CANVAS_SIZE_W = width + 50;
		CANVAS_SIZE_H = height + 70;
		// pack makes the frame displayable so getInsets below returns the real border sizes.
		pack();
		setResizable(false);
		pack();

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((d.width - CANVAS_SIZE_W) / 2,
				(d.height - CANVAS_SIZE_H) / 2);
		// Adding the insets makes the content area, not the outer frame, CANVAS_SIZE_W by
		// CANVAS_SIZE_H.
		setSize(CANVAS_SIZE_W + getInsets().left + getInsets().right,
				CANVAS_SIZE_H + getInsets().top + getInsets().bottom);

		setBackground(Color.black);
		setLayout(null);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().setBackground(Color.black);

		// Slider values 10 to 100 map to weights 0.1 to 1.0; a weight of 0.5 starts the knob at
		// 50.
		int initValue = (int)(Wait.getWEIGHT() * 100.0);
		slider = new JSlider(JSlider.VERTICAL, 10, 100, initValue);
		slider.setBackground(Color.black);
		slider.setBounds(width, 200, 40, 300);
		slider.addChangeListener(this);

		checkBox = (JCheckBox)this.add((new JCheckBox()));
		checkBox.setSelected(Wait.isSKIP_MODE());
		checkBox.setForeground(Color.red);
		checkBox.setBackground(Color.black);
		checkBox.addItemListener(this);
		checkBox.setPreferredSize(new Dimension(18, 18));
		checkBox.setBounds(width, 500, 18, 18);

		label = new JLabel("Skip");
		label.setForeground(Color.white);
		label.setBackground(Color.black);
		label.setBounds(width+18, 500, 40, 18);

		// Overriding append moves the caret to the end after every append, so the newest line
		// scrolls into view.
		textArea = new JTextArea(){
			public void append(String text) {
				super.append(text);
				textArea.setCaretPosition(textArea.getDocument().getLength());

			}
		};
		textArea.setLineWrap(true);
		textArea.setEditable(false);
		textArea.setForeground(Color.white);
		textArea.setBackground(Color.black);
		textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 16));
		textArea.setCaretPosition(textArea.getDocument().getLength());

		scrollPane = new JScrollPane(textArea);
		scrollPane.setBounds(70, height, 600, 56);

		getContentPane().add(slider);
		getContentPane().add(checkBox);
		getContentPane().add(label);
		getContentPane().add(scrollPane);

	}

	/**
	 * Shows the window once it has its sprite, so sprite is set before the first paint.
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
		this.getContentPane().add(sprite);
		setVisible(true);
	}

	public void paint(Graphics g) {
		// キャンバスに描き込む
		sprite.paintScreen(g);
		this.getContentPane().add(checkBox);
		this.getContentPane().add(slider);
		this.getContentPane().add(label);
		this.getContentPane().add(scrollPane);
		getContentPane().validate();
		setVisible(true);
	}

	public void update(Graphics g) {
		paint(g);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// A knob at 35 sets the weight to 0.35.
		Wait.setWEIGHT(slider.getValue() / 100.0);
		slider.validate();
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		Wait.setSKIP_MODE(checkBox.isSelected());
	}

	/**
	 * Wait is set directly because setSelected fires no item event when the box is already clear.
	 */
	public void deselectCheckButton() {
		checkBox.setSelected(false);
		Wait.setSKIP_MODE(false);
	}

	public void appendTextArea(String string) {
		// The newline goes before each string, so the first line of the area stays empty.
		textArea.append("\n" + string);
		textArea.validate();
		scrollPane.validate();
	}

}
