/*
 * Tests FteParser by writing FTE text to temporary files, parsing it into an FteDataModel and
 * checking the key, both maps and the log. setUp gives each test a fresh log file, which the test
 * reads back after parsing.
 */
package com.bosch.calcomp.fteparser;

import static org.junit.Assert.*;

import com.bosch.calcomp.adapter.logger.Log4JLoggerAdapterImpl;
import com.bosch.calmodel.ftedata.FteDataModel;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FteParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File logFile = null;
	private Log4JLoggerAdapterImpl logger = null;

	@Before
	public void setUp() throws Exception {
		logFile = tmp.newFile("test.log");
		logger = new Log4JLoggerAdapterImpl(logFile.getPath(), "[%p] %m%n");
		// Level 2 is WARN in the adapter's table, so the ERROR and FATAL lines checked below reach
		// the file.
		logger.setLogLevel(2);
	}

	private FteDataModel parse(String... lines) throws Exception {
		File fte = tmp.newFile();
		// Lines are joined with CRLF, and the last line has no line break after it.
		Files.write(fte.toPath(), String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8));
		return new FteParser(logger, fte.getPath()).parse();
	}

	@Test
	public void parsesFileKeyAndBothMaps() throws Exception {
		FteDataModel data = parse("[FILEINFO]", "FileKey=KEY", "[SOFTWAREVERSION]", "Version=SW1", "Version=SW2",
				"VAR-A", "VAR-B", "[SOFTWAREVERSION]", "Version=SW3", "VAR-A", "[FILEEND]");

		assertTrue(data.isFileInfo());
		assertEquals("KEY", data.getFileKey());
		Map<String, List<String>> varSw = data.getVarSwMap();
		// VAR-A is in both sections, so its list holds SW1 and SW2, then SW3.
		assertEquals(Arrays.asList("SW1", "SW2", "SW3"), varSw.get("VAR-A"));
		assertEquals(Arrays.asList("SW1", "SW2"), varSw.get("VAR-B"));
		assertEquals(new HashSet<String>(Arrays.asList("VAR-A", "VAR-B")), data.getSwVarSwMap().get("SW2").keySet());
		assertEquals(new HashSet<String>(Arrays.asList("VAR-A")), data.getSwVarSwMap().get("SW3").keySet());
		// Each inner map holds the very list kept in varSwMap, so software added by a later
		// section also shows under earlier softwares.
		assertSame(varSw.get("VAR-A"), data.getSwVarSwMap().get("SW1").get("VAR-A"));
	}

	@Test
	public void appliesRulesAndLogsErrors() throws Exception {
		// The lowercase header and the indented comment line are expected to be accepted, only the
		// first FileKey is kept, and no section here may add to the maps, not even the last one
		// with both a Version and a variant.
		FteDataModel data = parse("; comment", "", "[fileinfo]", "  ; FileKey=COMMENT", "FileKey=KEY1", "FileKey=KEY2",
				"[OTHER]", "Version=SW0", "VAR-0", "[SoftwareVersion]", "VAR-1", "[SOFTWAREVERSION]", "Version=SW2",
				"[SOFTWAREVERSION]", "Version=SW3", "VAR-3");
		new FteParser(logger, null);
		// A missing file and a directory must both make parse throw UncheckedIOException.
		String[] unreadable = { new File(tmp.getRoot(), "missing.fte").getPath(), tmp.getRoot().getPath() };
		for(int i = 0; i < unreadable.length; i++){
			try{
				new FteParser(logger, unreadable[i]).parse();
				fail(unreadable[i] + " parsed");
			}catch(UncheckedIOException e){
			}
		}

		assertEquals("KEY1", data.getFileKey());
		assertTrue(data.getVarSwMap().isEmpty());
		assertTrue(data.getSwVarSwMap().isEmpty());
		String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
		assertTrue(log.contains("[ERROR] More then one FileKey found in FILEINFO section!"));
		assertTrue(log.contains("[ERROR] No Version defined in SOFTWAREVERSION section!"));
		assertTrue(log.contains("[ERROR] No Variant defined in SOFTWAREVERSION section!"));
		assertTrue(log.contains("[FATAL] No file information in FTE Parser!"));
	}
}
