package com.talralor.example;

import com.talralor.licence.LicenceManager;
import com.talralor.swing.uicomponents.AboutPanel;
import com.talralor.swing.uicomponents.LicenceDialog;
import com.talralor.util.ResourceManager;

/**
 * What a calling program does to use the library's dialogs:
 * select the bundle, name itself to the LicenceManager, then open the about box and the licence dialog.
 */
public class Example
{
	public static void main(String[] args)
	{
		ResourceManager.sharedInstance().setBundleName("com.talralor.swing.uicomponents.messages");
		LicenceManager.getSharedInstance().setApplication("Example");

		new AboutPanel(null, true, "Example", "1.0").setVisible(true);
		new LicenceDialog(null).setVisible(true);
		System.exit(0);
	}
}
