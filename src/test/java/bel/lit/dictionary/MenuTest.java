/*
 * Runs Menu.main end to end by swapping System.in and System.out for in-memory streams, then
 * compares everything it printed with an expected string. The string form of run collects output
 * in a byte buffer and normalises line ends. The stream form lets a test supply a sink that fails.
 * Both forms share one path into main. Because System.in and System.out are global, they are put
 * back in a finally block. One test starts main twice to show that its static rows do not pile up.
 */
package bel.lit.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * These tests run the program through Menu.main with their own standard input and read what
 * it prints, as a user at the prompt would.
 */
public class MenuTest {
        /**
         * Starts the program with the given lines as its standard input and returns all that it
         * printed, read as UTF-8 with each line ending written as \n.
         */
        private static String run(String input) throws Exception {
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            run(input, printed);
            // println ends lines with System.lineSeparator, so replacing it with \n lets the
            // expected strings hold on any platform.
            return printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
        }

        /**
         * Starts the program with the given lines as its standard input and its standard output
         * written to the given stream.
         */
        private static void run(String input, OutputStream printed) throws Exception {
            InputStream oldIn = System.in;
            PrintStream oldOut = System.out;
            try {
                // The input is encoded as UTF-8 to match the decoding in main, so "nėra" arrives
                // intact.
                System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
                System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
                Menu.main(new String[0]);
            } finally {
                // The streams are restored even when main throws, as in the failing-write test, so
                // later tests do not read or write the wrong streams.
                System.setIn(oldIn);
                System.setOut(oldOut);
            }
        }

        /**
         * Looks up a headword with one row, one with three rows and a two-word headword, and
         * checks that a second start in the same JVM shows each row once, not twice.
         */
        @Test
        public void looksupheadwords() throws Exception {
            // Typed words are not echoed, so each prompt is followed directly by its answer lines.
            String expected = "Lithuanian word: піва (pіva)\n"
                + "Lithuanian word: абшар (abšar)\n"
                + "паверхня (paverhnâ)\n"
                + "тэрыторыя (tèrytoryâ)\n"
                + "Lithuanian word: гэтак (gètak)\n"
                + "затым (zatym)\n"
                + "так (tak)\n"
                + "Lithuanian word: \n";
            // If the rows were not cleared on the second start, plotas would print four lines
            // instead of two.
            for (int start = 0; start < 2; start++) {
                // The outer spaces in "  plotas " are trimmed, and "taip ir" checks a headword
                // that contains a space.
                assertEquals(expected, run("alus\n  plotas \ntaip ir\n"));
            }
        }

        /**
         * Checks the hint for an empty line, the message for a word with no row, and that the
         * end of input ends the session.
         */
        @Test
        public void answersemptyandunknownwords() throws Exception {
            String expected = "Lithuanian word: Type a Lithuanian word, or end the input to quit.\n"
                + "Lithuanian word: No translation found for \"nėra\".\n"
                + "Lithuanian word: \n";
            // The empty first line gives the hint and "nėra" gives the not-found message. End of
            // input then leaves the closing prompt and line end.
            assertEquals(expected, run("\nnėra\n"));
        }

        /**
         * Checks that a session whose answers cannot be written, as on a full disk, ends with an
         * error and not as a success.
         */
        @Test(expected = IOException.class)
        public void failswhenanswerscannotbewritten() throws Exception {
            // Every write fails, but PrintStream does not throw, so main runs through its loop.
            // Only its error check at the end raises the IOException this test expects.
            run("alus\n", new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    throw new IOException("No space left on the device.");
                }
            });
        }
    }
