/*
 * Keeps a static in-memory list of Lithuanian-to-Belarusian rows and runs a lookup loop over
 * standard input, one headword per line. main first empties the shared list, calls
 * OtherRecords.loadrecords, and then prints every row whose headword matches each typed line. The
 * list is static state that outlives a single run of main in the same JVM. Lookup is a linear
 * scan, so answers come out in the order the rows were kept.
 */
package bel.lit.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps the dictionary rows and starts the program. Each row is a Lithuanian
 * headword with one Belarusian word in Cyrillic and the same word in Latin letters. The user
 * types a Lithuanian headword at the prompt and gets every Belarusian word kept under it.
 */
public class Menu {
        /**
         * The rows in the order loaded. Each row holds the headword, the Cyrillic word and the
         * Latin word, in that order, and a headword may stand on several rows.
         */
        private static final List<String[]> records = new ArrayList<>();

        /**
         * Keeps one row as passed, after the rows already kept. Nothing is checked or merged,
         * so a headword passed with several words keeps all of them.
         */
        static void loadrecords(String lithuanian, String cyrillic, String latin) {
            // The array is made fresh here, so a row passed twice is stored twice and later
            // printed twice.
            records.add(new String[] {lithuanian, cyrillic, latin});
        }

        /**
         * Loads the rows and answers lookups from standard input until the input ends. Each
         * line is trimmed and taken as a headword. Input and output are UTF-8 whatever the
         * locale, so the Lithuanian and Cyrillic letters come through. If the answers could not
         * be written, it throws at the end, so the program does not end as a success.
         */
        public static void main(String[] args) throws IOException {
            // A second start in the same JVM would pass every row again, so begin empty.
            records.clear();
            // Loading must come before the first prompt, because each lookup scans the list as it
            // stands at that moment.
            OtherRecords.loadrecords();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
            // The prompt has no line end, so the answer follows it on the same line, as in
            // "Lithuanian word: піва (pіva)".
            out.print("Lithuanian word: ");
            // readLine returns null at end of input, which ends the loop, so the last word need
            // not be followed by a line end.
            String line = in.readLine();
            while (line != null) {
                // Trimming lets "  plotas " match the headword plotas, but a space inside a
                // headword such as "taip ir" is kept.
                String word = line.trim();
                // A line of only spaces also counts as empty once trimmed.
                if (word.isEmpty()) {
                    out.println("Type a Lithuanian word, or end the input to quit.");
                } else {
                    boolean found = false;
                    // The scan does not stop at the first match, so a headword kept on three rows
                    // prints three lines.
                    for (String[] record : records) {
                        // The match is exact and case-sensitive, so "Alus" would not find "alus".
                        if (record[0].equals(word)) {
                            out.println(record[1] + " (" + record[2] + ")");
                            found = true;
                        }
                    }
                    if (!found) {
                        out.println("No translation found for \"" + word + "\".");
                    }
                }
                // A prompt is printed before every read, so when input ends one prompt is left
                // without an answer.
                out.print("Lithuanian word: ");
                line = in.readLine();
            }
            // This ends that last prompt's line, which gives the closing "Lithuanian word: \n" in
            // the tests.
            out.println();
            // A PrintStream keeps its write errors to itself, so ask for them before ending.
            if (out.checkError()) {
                throw new IOException("The answers could not be written to standard output.");
            }
        }
    }
