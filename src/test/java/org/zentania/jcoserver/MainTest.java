/*
 * Starts Main once for the class and drives the server over a local socket, one text line per
 * call, then checks the lines it answers. The cases are the STFC_CONNECTION reply, trace output,
 * errors for bad input, and how transaction IDs are repeated.
 */
package org.zentania.jcoserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	/**
	 * Two export values followed by OK; Main2Test reuses this list.
	 */
	static final List<String> STFC_CONNECTION_ANSWER = List.of(
			"ECHOTEXT=org.zentania.jcoserver.handler.STFC_CONNECTION_Handler", "RESPTEXT=Hello World !", "OK");

	// Calls the DEV server as the SAP system would: one line, then the answer's lines.
	static List<String> call(String line) throws IOException {
		// in.lines() ends only when the server closes the socket after answering, so the list
		// holds the whole answer.
		try (Socket socket = new Socket("localhost", 3300);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
			return in.lines().collect(Collectors.toList());
		}
	}

	@BeforeAll
	static void start() throws Exception {
		Main.main(new String[0]);
	}

	@Test
	void stfcConnectionAnswers() throws IOException {
		assertEquals(STFC_CONNECTION_ANSWER, call("STFC_CONNECTION"));
	}

	@Test
	void setTraceTracesTheNextCallsInItsPathInsideTheWorkingDirectory(@TempDir Path outside) throws IOException {
		assertTrue(call("JCO_SET_TRACE TRACE_LEVEL=1 TRACE_PATH=" + outside).get(0).startsWith("ERROR"));
		Path dir = Files.createDirectories(Path.of("target", "trace"));
		// Deleting the old log keeps the exact-lines check below independent of earlier runs.
		Files.deleteIfExists(dir.resolve("jco_trace.log"));
		assertEquals(List.of("OK"), call("JCO_SET_TRACE TRACE_LEVEL=1 TRACE_PATH=" + dir));
		call("STFC_CONNECTION");
		call("JCO_SET_TRACE TRACE_LEVEL=0");
		// The line that switched tracing on is absent and the line that switched it off is
		// present, so each line is traced under the level that held before it ran.
		assertEquals(List.of("STFC_CONNECTION", "JCO_SET_TRACE TRACE_LEVEL=0"), Files.readAllLines(dir.resolve("jco_trace.log")));
	}

	@Test
	void traceLevelThatIsNoNumberIsLoggedByTheExceptionListener() throws IOException {
		// System.err is restored in finally so later tests print normally even if the assertion
		// fails.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			assertTrue(call("JCO_SET_TRACE TRACE_LEVEL=high").get(0).startsWith("ERROR"));
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("MyServerExceptionListener"));
	}

	@Test
	void fieldThatTheTemplateDoesNotDeclareIsAnError() throws IOException {
		assertTrue(call("JCO_SET_TRACE TRACE_FILE=x").get(0).startsWith("ERROR"));
	}

	@Test
	void sameTidRunsOnceUntilConfirmed() throws IOException {
		// The repeat with T1 is skipped and answers only OK; the bare TID=T1 line confirms it, and
		// T1 then runs again.
		assertEquals(STFC_CONNECTION_ANSWER, call("TID=T1 STFC_CONNECTION"));
		assertEquals(List.of("OK"), call("TID=T1 STFC_CONNECTION"));
		assertEquals(List.of("OK"), call("TID=T1"));
		assertEquals(STFC_CONNECTION_ANSWER, call("TID=T1 STFC_CONNECTION"));
	}

	@Test
	void tidOfAFailedRunRunsAgain() throws IOException {
		// A failed run rolls T2 back, so the repeat runs and fails again instead of being skipped.
		assertTrue(call("TID=T2 JCO_SET_TRACE TRACE_LEVEL=x").get(0).startsWith("ERROR"));
		assertTrue(call("TID=T2 JCO_SET_TRACE TRACE_LEVEL=x").get(0).startsWith("ERROR"));
	}
}
