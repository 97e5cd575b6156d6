// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public interface JCoServerErrorListener {

	void serverErrorOccurred(JCoServer server, String connectionID, JCoServerContextInfo ctx, Error error);
}
