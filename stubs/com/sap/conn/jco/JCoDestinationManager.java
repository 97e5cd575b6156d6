// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;

public final class JCoDestinationManager {

	private JCoDestinationManager() {
	}

	public static JCoDestination getDestination(String name) throws JCoException {
		DestinationDataProvider provider = Environment.getDestinationDataProvider();
		if (provider == null || provider.getDestinationProperties(name) == null) {
			throw new JCoException("no settings for destination " + name);
		}
		return new JCoDestination();
	}
}
