// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

public class AbapException extends Exception {
}
