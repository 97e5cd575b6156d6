/*
 * Serves client destination settings and server settings from the classpath resource
 * jco.properties, which the constructor loads once. Each lookup keeps only the keys for the given
 * name and kind.
 */
package org.zentania.jcoserver.destination;

import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.ServerDataProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MyDataProvider implements DestinationDataProvider, ServerDataProvider {

	private final Properties settings = new Properties();

	public MyDataProvider() throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/jco.properties")) {
			// If the resource is absent, getResourceAsStream gives null and load throws
			// NullPointerException, so the constructor fails.
			settings.load(in);
		}
	}

	public Properties getDestinationProperties(String destinationName) {
		return select(destinationName, "jco.client.");
	}

	public Properties getServerProperties(String serverName) {
		return select(serverName, "jco.server.");
	}

	// The settings held as <name>.<kind>..., without the name; null when there are none.
	private Properties select(String name, String kind) {
		Properties selected = new Properties();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(name + "." + kind)) {
				// Example: for name DEV, key DEV.jco.server.gwhost is stored as jco.server.gwhost
				// after the first 4 characters are cut.
				selected.setProperty(key.substring(name.length() + 1), settings.getProperty(key));
			}
		}
		return selected.isEmpty() ? null : selected;
	}
}
