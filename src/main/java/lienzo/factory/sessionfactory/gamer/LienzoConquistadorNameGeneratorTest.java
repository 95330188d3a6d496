/*
 * Console check of the conquistador name data: main fills a data buffer through the name loader,
 * prints that buffer's lists, then asks the name factory for one name built from the same buffer.
 * The printer shows first names, then second names, then each collocation expanded into first-name
 * and second-name pairs.
 */
package lienzo.factory.sessionfactory.gamer;

import java.util.Iterator;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityConquistadorName;
import lienzo.dataloader.data.LienzoEntityConquistadorNameBuffer;
import lienzo.dataloader.data.LienzoEntityConquistadorNameCollocation;
import lienzo.dataloader.manager.LienzoLoadName;
import lienzo.factory.sessionfactory.LienzoConquistadorNameFactory;

/**
 * Test for name generator.
 *
 */
public class LienzoConquistadorNameGeneratorTest {

    /**
     * Test-main for {@link LienzoConquistadorNameFactory}
     *
     * @param args Arguments
     */
    public static void main(String[] args) {
        // Loads res/data/conquistadors.xml, prints its lists and one generated name.
        LienzoDataBuffer buffer = new LienzoDataBuffer();
        new LienzoLoadName("conquistadors", "").loadBuffer(buffer);
        checkConquistadorNameBuffer(buffer.getConquistadorNameBuffer());

        // Runs only after loadBuffer, so the factory works on the lists just printed.
        LienzoEntityConquistadorName name = LienzoConquistadorNameFactory.generateConquistadorName(buffer.getConquistadorNameBuffer());
        System.out.println("\nGENERATED NAME\n" + name.getFirstName() + " " + name.getSecondName());
    }

    /**
     * Print the entries of a LienzoEntityConquistadorNameBuffer
     *
     * @param conquistadorNameBuffer Name buffer to print
     */
    public static void checkConquistadorNameBuffer(LienzoEntityConquistadorNameBuffer conquistadorNameBuffer) {
        System.out.println("FIRSTNAMES");

        // The raw Iterator prints each entry through its toString, whatever its type.
        Iterator iterator = conquistadorNameBuffer.getConquistadorFirstNamelist().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        System.out.println("\nSECONDNAMES");

        iterator = conquistadorNameBuffer.getConquistadorSecondNamelist().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        System.out.println("\nFORBIDDEN NAMES");

        LienzoEntityConquistadorNameCollocation forbidden;
        Iterator iteratorForbidden = conquistadorNameBuffer.getConquistadorNameCollocationList().iterator();
        while (iteratorForbidden.hasNext()) {
            // The cast is needed because the iterator is raw; a non-collocation entry would throw
            // ClassCastException.
            forbidden = (LienzoEntityConquistadorNameCollocation) iteratorForbidden.next();
            // One line per second name: a first name with two second names prints two lines, and
            // one with an empty list prints nothing.
            iterator = forbidden.getSecondNameList().iterator();
            while (iterator.hasNext()) {
                System.out.println(forbidden.getFirstName() + " " + iterator.next());
            }
        }
    }
}
