/*
 * Runs the PelteTec driver with no arguments and checks its standard output for the key, variant
 * and software lines it prints for its sample file.
 */
package pelteTec;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PelteTecTest {

	@Test
	public void printsKeyAndQueriesOfSampleFile() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Output is captured as UTF-8 so the ü in the expected query text compares correctly, and
		// the finally restores System.out even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try{
			PelteTec.main(new String[0]);
		}finally{
			System.setOut(out);
		}
		String printed = buf.toString("UTF-8");
		String var = "222-WAX-OM656D29_250kW-EAc_2487_6001-EU6SCR_MPE-PST";
		assertTrue(printed.contains("[FILEEND]\nMRD1_OLD_SAMPLE\nVariante: " + var
				+ "\nSW: MRD1-15A-0M_5052D\nSW: MRD1-15A-0M_5060D\nAbfrage f\u00fcr Software: MRD1-15A-0M_5052D\n"));
		assertTrue(printed.contains("VAR: " + var + "\nVariante: " + var + "\nSW: MRD1-15A-0M_5052D\nSW: MRD1-15A-0M_5060D\n"));
		assertTrue(printed.contains("VAR: 222-WAX-OM656D29_210kW-EAc_2487_6001-EU6SCR_MPE-PST\n"));
	}
}
