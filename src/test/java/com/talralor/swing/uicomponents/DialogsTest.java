/*
 * Builds the library's dialogs without showing them and inspects their component trees: the status
 * label of LicenceDialog, LicenceEntryDialog handing its fields to LicenceManager on OK, and the
 * title and logo of AboutPanel. Expected texts are the English strings of the messages bundle.
 * Both managers are singletons, so each test starts by selecting that bundle and emptying the
 * licence state. Building a JDialog needs a display, as it throws HeadlessException without one.
 */
package com.talralor.swing.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talralor.licence.InvalidLicenceException;
import com.talralor.licence.LicenceManager;
import com.talralor.util.ResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class DialogsTest
{
	/**
	 * Depth-first in component order, each match before its children; so in LicenceEntryDialog the
	 * text fields come back as name, company, email, as the scroll pane around the area holds no
	 * JTextField.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents())
		{
			if (type.isInstance(c))
			{
				found.add(type.cast(c));
			}
			if (c instanceof Container)
			{
				found.addAll(find((Container)c, type));
			}
		}
		return found;
	}

	private static String string(String key)
	{
		return ResourceManager.sharedInstance().getString(key);
	}

	@Before
	public void setUp()
	{
		ResourceManager.sharedInstance().setBundleName("com.talralor.swing.uicomponents.messages");
		// Clearing all four values to null keeps a licence set by another test from leaking in;
		// null text means level 0.
		LicenceManager.getSharedInstance().setLicence(null, null, null, null);
	}

	@Test
	public void licenceDialogShowsTheLicenceStatus()
	{
		LicenceDialog dialog = new LicenceDialog(null);
		assertEquals("Unlicensed version", find(dialog.getContentPane(), JLabel.class).get(0).getText());
		dialog.dispose();

		// Any non-empty text that fails the check must switch the label to the invalid message.
		LicenceManager.getSharedInstance().setLicence("Jane", "", "", "bad licence");
		dialog = new LicenceDialog(null);
		assertEquals("The licence is not valid", find(dialog.getContentPane(), JLabel.class).get(0).getText());
		dialog.dispose();
	}

	@Test
	public void licenceEntryDialogHandsTheEntryToTheManager()
	{
		LicenceEntryDialog dialog = new LicenceEntryDialog(null);
		List<JTextField> fields = find(dialog.getContentPane(), JTextField.class);
		fields.get(0).setText("Jane");
		fields.get(1).setText("Examplesoft");
		fields.get(2).setText("jane@example.com");
		find(dialog.getContentPane(), JTextArea.class).get(0).setText("bad licence");
		// OK is found by its localised text, not by position; doClick runs the listener at once,
		// so the manager holds the entries when the loop ends.
		for (JButton button : find(dialog.getContentPane(), JButton.class))
		{
			if (string("OK").equals(button.getText()))
			{
				button.doClick();
			}
		}

		LicenceManager manager = LicenceManager.getSharedInstance();
		// Not displayable shows that dispose ran.
		assertFalse(dialog.isDisplayable());
		assertEquals("Jane", manager.getName());
		assertEquals("Examplesoft", manager.getCompanyName());
		assertEquals("jane@example.com", manager.getEmail());
		try
		{
			// The manager has no getter for the licence text, so an exception instead of level 0
			// proves the text was handed on.
			manager.getLicenseLevel();
			fail("the licence text was not handed on");
		}
		catch (InvalidLicenceException e)
		{
		}
	}

	@Test
	public void aboutPanelShowsNameVersionAndLogo()
	{
		AboutPanel panel = new AboutPanel(null, true, "App", "1.2");
		List<JLabel> labels = find(panel.getContentPane(), JLabel.class);
		assertEquals("App v1.2", labels.get(0).getText());
		// The fifth label holds the logo; a positive width shows the image was loaded.
		assertTrue(labels.get(4).getIcon().getIconWidth() > 0);
		panel.dispose();
	}
}
