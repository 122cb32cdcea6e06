package com.talralor.swing.uicomponents;

import com.talralor.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * AboutPanel.java
 *
 * Provides an about dialog showing the application name and version,
 * the author, the copyright and the web site, next to a logo.
 *
 */
public class AboutPanel extends JDialog
{
	private String applicationName;
	private String version;
	private String author = "Jane Doe";
	private String copyrightText = "Copyright 2002-2009 \u00a9 Examplesoft Ltd";
	private String webUrlText = "http://www.examplesoft.example";

	private JButton okButton;
	private JLabel copyrightLabel;
	private JLabel authorLabel;
	private JLabel nameLabel;
	private JLabel logoLabel;

	public AboutPanel(Frame parent, boolean modal, String applicationName, String version)
	{
		super(parent, modal);
		
		this.applicationName = applicationName;
		this.version = version;
		
		// Must run after the two fields above are set. With "Demo" and "1.2" the first label reads
		// "Demo v1.2", and a null for either shows as the text "null".
		initComponents();
	}

	/**
	 * Works only because the constructor has already created logoLabel, so calling it at any point
	 * after construction just replaces the icon loaded from the resource path.
	 */
	public void setImage(ImageIcon logo)
	{
		logoLabel.setIcon(logo);
	}
	
	private void initComponents()// GEN-BEGIN:initComponents
	{
		logoLabel = new JLabel();
		ImageIcon logo = ResourceManager.sharedInstance().createImageIcon("com/talralor/swing/uicomponents/TalraLor_Logo.gif", "Examplesoft logo");
		logoLabel.setIcon(logo);
		
		nameLabel = new JLabel();
		authorLabel = new JLabel();
		copyrightLabel = new JLabel();
		okButton = new JButton();

		getContentPane().setLayout(new BorderLayout());

		JPanel p;
		p = new JPanel();
		p.setLayout(new GridBagLayout());
		getContentPane().add(p, BorderLayout.CENTER);

		// Closing through the window frame does nothing by itself, so the listener below is the
		// only thing that hides and disposes the dialog in that case.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("About...");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				closeDialog(evt);
			}
		});

		nameLabel.setText(applicationName + " v" + version);
		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		// Column 1 holds the text rows 0 to 3, and column 0 is kept for the logo, which spans all
		// four of those rows.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(14, 30, 0, 30);
		p.add(nameLabel, gridBagConstraints);

		authorLabel.setText("by " + author);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(14, 30, 0, 30);
		p.add(authorLabel, gridBagConstraints);

		copyrightLabel.setText(copyrightText);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(14, 30, 0, 30);
		p.add(copyrightLabel, gridBagConstraints);

		JLabel label = new JLabel();
		label.setText(webUrlText);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(7, 30, 10, 30);
		p.add(label, gridBagConstraints);

		// The logo is added last but is placed by its constraints and not by the order of adding.
		// Its gridheight of 4 lines it up beside the four text rows.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(14, 30, 10, 30);
		p.add(logoLabel, gridBagConstraints);
		
		p.setBackground(Color.WHITE);
		
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				okButtonActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(24, 80, 14, 70);

		// A new panel is reused under the name p, so the OK button sits in a centred flow row in
		// the south region, outside the grid.
		p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER ));
		p.add(okButton);
		getContentPane().add(p, BorderLayout.SOUTH);

		// Sizes the dialog to its packed content, and setResizable(false) above keeps it at that
		// size.
		pack();

	}// GEN-END:initComponents

	private void okButtonActionPerformed(ActionEvent evt)// GEN-FIRST:event_okButtonActionPerformed
	{
		setVisible(false);
		dispose();
	}// GEN-LAST:event_okButtonActionPerformed

	/** Closes the dialog */
	private void closeDialog(WindowEvent evt)// GEN-FIRST:event_closeDialog
	{
		setVisible(false);
		dispose();
	}// GEN-LAST:event_closeDialog
}
