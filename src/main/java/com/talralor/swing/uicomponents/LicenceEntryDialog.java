/*
 * Builds a modal, fixed-size form with three text fields and a wrapped text area, each in a
 * labelled grid row, the fields prefilled from the shared LicenceManager. OK copies all four
 * entries into the manager in one setLicence call and closes the dialog; Cancel just closes it,
 * leaving the manager as it was. Labels and button texts come from ResourceManager, so its bundle
 * must be set before the dialog is built. One GridBagConstraints object is mutated row after row,
 * so each placement sets every constraint it relies on.
 */
package com.talralor.swing.uicomponents;

import com.talralor.licence.LicenceManager;
import com.talralor.util.ResourceManager;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal dialog where the user enters the licensee and the licence text,
 * handed to the LicenceManager on OK
 */
public class LicenceEntryDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	private JTextField name;
	private JTextField companyName;
	private JTextField email;
	private JTextArea licence;

	public LicenceEntryDialog(Frame owner) throws HeadlessException
	{
		// The true makes the dialog modal, so setVisible(true) blocks the caller until OK or
		// Cancel disposes it.
		super(owner, ResourceManager.sharedInstance().getString("Licence.EnterLicence"), true);

		getContentPane().setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		// Only top, left and right insets, so consecutive rows sit 4 pixels apart.
		c.insets = new Insets(4, 4, 0, 4);
		c.anchor = GridBagConstraints.NORTHWEST;

		// Only this field gives a column count; its preferred width sets column 1, which the other
		// fields fill through HORIZONTAL.
		name = new JTextField(LicenceManager.getSharedInstance().getName(), 25);
		addRow(c, 0, "Licence.Name", name);

		companyName = new JTextField(LicenceManager.getSharedInstance().getCompanyName());
		addRow(c, 1, "Licence.CompanyName", companyName);

		email = new JTextField(LicenceManager.getSharedInstance().getEmail());
		addRow(c, 2, "Licence.email", email);

		// The area starts empty: LicenceManager offers no getter for the licence text it holds, so
		// a re-entry must paste it again.
		licence = new JTextArea(6, 25);
		licence.setLineWrap(true);
		addRow(c, 3, "Licence.Licence", new JScrollPane(licence));

		JButton okButton = new JButton(ResourceManager.sharedInstance().getString("OK"));
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Texts are read at click time, so an emptied field is handed on as an empty
				// string.
				LicenceManager.getSharedInstance().setLicence(name.getText(), companyName.getText(), email.getText(), licence.getText());
				dispose();
			}
		});
		getRootPane().setDefaultButton(okButton);

		JButton cancelButton = new JButton(ResourceManager.sharedInstance().getString("Cancel"));
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});

		// addRow left gridwidth at REMAINDER and fill at HORIZONTAL from the last row, so both are
		// reset before placing the buttons side by side.
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTH;
		getContentPane().add(okButton, c);

		c.gridx = 1;
		getContentPane().add(cancelButton, c);

		// pack sizes the dialog to its components before it is fixed in size and centred on the
		// owner.
		pack();
		setResizable(false);
		setLocationRelativeTo(owner);
	}

	/**
	 * Puts the label at its natural size in column 0 and the field in column 1, spanning the rest
	 * of the row and stretched horizontally.
	 */
	private void addRow(GridBagConstraints c, int row, String labelKey, Component field)
	{
		c.gridx = 0;
		c.gridy = row;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		getContentPane().add(new JLabel(ResourceManager.sharedInstance().getString(labelKey)), c);

		c.gridx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		getContentPane().add(field, c);
	}
}
