/*
 * Shows a modal licence dialog. A status label sits on top, above read-only name, company and
 * e-mail fields taken from the shared licence manager, a button that opens the licence entry
 * dialog, and an OK button. Every label comes from the shared resource manager except the first
 * text of the enter button. refreshLicenceInfo sets the status and button text from the current
 * licence level or licence error, and it runs once at construction and again after each return
 * from the entry dialog. OK, the Enter key and the default button all just dispose the dialog.
 */
package com.talralor.swing.uicomponents;

import com.talralor.licence.InvalidLicenceException;
import com.talralor.licence.LicenceManager;
import com.talralor.util.ResourceManager;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class LicenceDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	
	private JTextField name;
	private JTextField companyName;
	private JTextField email;
	
	private JButton enterLicence;
	private JLabel licenceInfo;
	
	public LicenceDialog(final Frame owner) throws HeadlessException
	{
		// The third argument makes the dialog modal, and the title comes from the resource key
		// "Licence.DialogTitle".
		super(owner, ResourceManager.sharedInstance().getString("Licence.DialogTitle"), true);

		// Create component
		getContentPane().setLayout(new GridBagLayout());
		
		// This single constraints object is reused for every component, and GridBagLayout copies
		// it on each add. So each cell changes only the fields that differ from the one before,
		// and any field not reset carries over.
		GridBagConstraints c = new GridBagConstraints();
		Insets in = new Insets(4, 4, 0, 4);
		
		c.gridx = 0;
		// REMAINDER lets the status label span the whole first row.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = in;
		c.anchor = GridBagConstraints.NORTHWEST;
		licenceInfo = new JLabel();
		getContentPane().add(licenceInfo, c);

		c.gridy = 1;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.NONE;
		getContentPane().add(new JLabel(ResourceManager.sharedInstance().getString("Licence.Name")), c);

		c.gridx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		name = new JTextField();
		name.setColumns(15);
		// The three text fields are filled only once, here. refreshLicenceInfo changes only the
		// status label and the button text.
		name.setText(LicenceManager.getSharedInstance().getName());
		name.setEditable(false);
		getContentPane().add(name, c);
		
		c.gridx = 0;
		c.gridy = 2;
		// Set next as default
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;
		getContentPane().add(new JLabel(ResourceManager.sharedInstance().getString("Licence.CompanyName")), c);
		
		c.gridx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		companyName = new JTextField();
		companyName.setText(LicenceManager.getSharedInstance().getCompanyName());
		companyName.setEditable(false);
		getContentPane().add(companyName, c);
		
		c.gridx = 0;
		c.gridy = 3;
		// Set next as default
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;
		getContentPane().add(new JLabel(ResourceManager.sharedInstance().getString("Licence.email")), c);
		
		c.gridx = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		email = new JTextField();
		email.setText(LicenceManager.getSharedInstance().getEmail());
		email.setEditable(false);
		getContentPane().add(email, c);

		// gridwidth is still REMAINDER from the e-mail field, so this button spans its row, and
		// NORTH centres it at the top of its cell.
		c.gridx = 0;
		c.gridy = 4;
		// Set next as default
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTH;
		enterLicence = new JButton("Enter licence");
		enterLicence.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JDialog dialog = new LicenceEntryDialog(owner);
				dialog.setVisible(true);
				
				// Check if we should read the new information...
				refreshLicenceInfo();
			}
		});
		getContentPane().add(enterLicence, c);

		JButton okButton = new JButton(ResourceManager.sharedInstance().getString("OK"));
		ActionListener lst = new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		};
		okButton.addActionListener(lst);
		getRootPane().setDefaultButton(okButton);
		// Enter closes the dialog whichever component in the window has focus, not only when the
		// OK button is focused.
		getRootPane().registerKeyboardAction(lst, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// The OK button inherits REMAINDER width and NORTH anchor from the row above, so it is
		// centred on its own row.
		c.gridx = 0;
		c.gridy = 5;
		c.fill = GridBagConstraints.NONE;
		getContentPane().add(okButton, c);
		
		// Called before pack so that the first layout is sized to the real status text.
		refreshLicenceInfo();
		
		pack();
		setResizable(false);
		setLocationRelativeTo(owner);
	}

	/**
	 * A level of 0 selects the unlicensed texts and any other level selects the licensed ones. On
	 * an InvalidLicenceException only the status label changes: the button keeps its current text,
	 * which on the first call is the literal "Enter licence". An error code not listed in the
	 * switch leaves the label unchanged as well.
	 */
	private void refreshLicenceInfo()
    {
        try
        {
            int ll = LicenceManager.getSharedInstance().getLicenseLevel();
    
            if (ll == 0)
            {
                enterLicence.setText(ResourceManager.sharedInstance().getString("Licence.EnterLicence"));
                licenceInfo.setText(ResourceManager.sharedInstance().getString("Licence.UnlicencedVersion"));
            }
            else
            {
                enterLicence.setText(ResourceManager.sharedInstance().getString("Licence.UpdateLicence"));
                licenceInfo.setText(ResourceManager.sharedInstance().getString("Licence.LicencedVersion"));
            }
        }
        catch (InvalidLicenceException e)
        {
            switch (e.getErrorCode())
            {
            case InvalidApplication:
            case InvalidLicencee:
            	licenceInfo.setText(ResourceManager.sharedInstance().getString("Licence.Invalid"));
                break;
            case LicenceExpired:
            	licenceInfo.setText(ResourceManager.sharedInstance().getString("Licence.Expired"));
                break;
            case InvalidLicence:
            	licenceInfo.setText(ResourceManager.sharedInstance().getString("Licence.Invalid"));
                break;
            }
        }
        
        // Re-packs because the new label and button text can differ in length from the old.
        pack();
    }

}
