// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

public class JCoFunction {

	private final JCoParameterList importParameterList;
	private final JCoParameterList exportParameterList;

	JCoFunction(JCoParameterList importParameterList, JCoParameterList exportParameterList) {
		this.importParameterList = importParameterList;
		this.exportParameterList = exportParameterList;
	}

	public JCoParameterList getImportParameterList() {
		return importParameterList;
	}

	public JCoParameterList getExportParameterList() {
		return exportParameterList;
	}
}
