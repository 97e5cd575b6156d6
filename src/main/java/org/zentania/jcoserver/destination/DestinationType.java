package org.zentania.jcoserver.destination;

/**
 * The names of the SAP destinations and of their servers.
 */
public enum DestinationType {

    DEV
}
