/*
 * Holds one shared instance that stores a resource bundle name, lazily loads and caches that
 * bundle, and loads image icons from the classpath. setBundleName must be called before the first
 * string lookup, because getResourceBundle loads by that name and ResourceBundle.getBundle throws
 * NullPointerException when the name is null. Changing the name drops the cached bundle so the
 * next lookup reloads it. getString never returns null, and the getMessage overloads build on it
 * by formatting a looked-up pattern with looked-up or numeric arguments.
 */
package com.talralor.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.commons.io.IOUtils;

public class ResourceManager {


    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static ResourceManager _sharedInstance = new ResourceManager();
    private String bundleName;
    private ResourceBundle bundle=null;



    private ResourceManager() {}

    public static ResourceManager sharedInstance() { return _sharedInstance; }

    public ImageIcon createImageIconFromFile(String filename, String description) {
        // The name is resolved under an absolute classpath folder, and a missing image yields null
        // instead of an exception.
        String path = "/resources/images/" + filename;
        URL url = getClass().getResource(path);
        if (url != null) {
            return new ImageIcon(url);
        }
        else {
            return null;
        }
    }

    public ImageIcon createImageIcon(String resourceName, String description) {
        InputStream is = null;
        ImageIcon res = null;
        try
        {
            is = getClass().getClassLoader().getResourceAsStream(resourceName);
            // The stream is null when no resource has that name, and res then stays null.
            if(is != null ) res = new ImageIcon(IOUtils.toByteArray(is));
        }
        catch (IOException e)
        {

        }
        finally
        {
            // Closing in finally releases the stream even when reading fails.
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
        return res;
    }

    public  ResourceBundle getResourceBundle() {
        // The bundle stays cached until setBundleName clears it.
        if (bundle == null) {

            bundle = ResourceBundle.getBundle(bundleName);
        }
        return bundle;
    }

    public String getString(String key) {
        String value = null;

        try {
            value = getResourceBundle().getString(key);
        }
        catch (MissingResourceException mre) {
            System.out.println("java.util.MissingResourceException: Couldn't find value for: " +
                    key);
        }

        if (value == null) {
            // A missing key still produces usable text: the key in a notice followed by two
            // spaces.
            value = "Could not find resource: " + key +
                    "  "; }
        return value;
    }

    public String getMessage(String key, String param) {
        String text = getString(key);
        // param is itself a key, and its looked-up text becomes argument {0} of the pattern.
        return MessageFormat.format(text, getString(param));
    }

    public String getMessage(String key, String param, int param1, int param2) {
        String text = getString(key);
        // The two ints fill {1} and {2} after the looked-up text in {0}.
        return MessageFormat.format(text, getString(param), new Integer(param1),
                new Integer(param2));
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
        // Clearing the cache makes the next getResourceBundle call load the new name.
        bundle = null;
    }



}
