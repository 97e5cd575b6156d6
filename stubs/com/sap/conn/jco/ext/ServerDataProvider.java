// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.ext;

import java.util.Properties;

public interface ServerDataProvider {

	// The server's settings, or null for a name it does not hold.
	Properties getServerProperties(String serverName);
}
