/*
 * Checks the label that getName returns for the KG constant of Meins.
 */
package com.synelia.japp.trans.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MeinsTest {

	@Test
	void unitGivesItsLabel() {
		assertEquals("千克", Meins.KG.getName());
	}
}
