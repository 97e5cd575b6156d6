// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.ext.ServerDataProvider;
import com.sap.conn.jco.ext.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class JCoServerFactory {

	private static final Map<String, JCoServer> servers = new HashMap<>();

	private JCoServerFactory() {
	}

	public static synchronized JCoServer getServer(String name) throws JCoException {
		JCoServer server = servers.get(name);
		if (server == null) {
			ServerDataProvider provider = Environment.getServerDataProvider();
			Properties settings = provider == null ? null : provider.getServerProperties(name);
			if (settings == null) {
				throw new JCoException("no settings for server " + name);
			}
			server = new JCoServer(settings);
			servers.put(name, server);
		}
		return server;
	}
}
