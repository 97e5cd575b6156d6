/*
 * Runs Main2 and checks that the server then answers STFC_CONNECTION just as in MainTest.
 */
package org.zentania.jcoserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Main2Test {

	@Test
	void startsOnceAlthoughItRegistersTwice() throws Exception {
		Main2.main(new String[0]);
		assertEquals(MainTest.STFC_CONNECTION_ANSWER, MainTest.call("STFC_CONNECTION"));
	}
}
