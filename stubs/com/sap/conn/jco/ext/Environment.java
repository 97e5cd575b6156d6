// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.ext;

public final class Environment {

	private static DestinationDataProvider destinationDataProvider;
	private static ServerDataProvider serverDataProvider;

	private Environment() {
	}

	/**
	 * Replaces any provider already set, unlike JCo, which then throws IllegalStateException.
	 */
	public static synchronized void registerDestinationDataProvider(DestinationDataProvider provider) {
		destinationDataProvider = provider;
	}

	public static synchronized void registerServerDataProvider(ServerDataProvider provider) {
		serverDataProvider = provider;
	}

	public static synchronized boolean isDestinationDataProviderRegistered() {
		return destinationDataProvider != null;
	}

	public static synchronized DestinationDataProvider getDestinationDataProvider() {
		return destinationDataProvider;
	}

	public static synchronized ServerDataProvider getServerDataProvider() {
		return serverDataProvider;
	}
}
