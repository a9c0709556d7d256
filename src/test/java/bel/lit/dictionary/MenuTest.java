package bel.lit.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
            InputStream oldIn = System.in;
            PrintStream oldOut = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            try {
                System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
                System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
                Menu.main(new String[0]);
            } finally {
                System.setIn(oldIn);
                System.setOut(oldOut);
            }
            return printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
        }

        /**
         * Looks up a headword with one row, one with three rows and a two-word headword, and
         * checks that a second start in the same JVM shows each row once, not twice.
         */
        @Test
        public void looksupheadwords() throws Exception {
            String expected = "Lithuanian word: піва (pіva)\n"
                + "Lithuanian word: абшар (abšar)\n"
                + "паверхня (paverhnâ)\n"
                + "тэрыторыя (tèrytoryâ)\n"
                + "Lithuanian word: гэтак (gètak)\n"
                + "затым (zatym)\n"
                + "так (tak)\n"
                + "Lithuanian word: \n";
            for (int start = 0; start < 2; start++) {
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
            assertEquals(expected, run("\nnėra\n"));
        }
    }
