/*
 * Reads res/data/pointsOfAction.xml through the root supplied by LienzoAbstractXMLLoader into a
 * points-of-action buffer. The "army" element's "max" attribute sets the overall maximum. Each
 * "actionpoint" child adds one entry, keyed by its identifier attribute and valued by its text.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityPointsOfAction;
import lienzo.dataloader.data.LienzoEntityPointsOfActionBuffer;

import org.jdom2.Element;

public class LienzoLoadPointsOfAction extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface {

    public LienzoLoadPointsOfAction() {
        super("res/data/pointsOfAction.xml", "DE");
    }

    @Override
    public void loadBuffer(final LienzoDataBuffer buffer) {
        final LienzoEntityPointsOfActionBuffer poaBuffer = new LienzoEntityPointsOfActionBuffer();

        // The file must have an "army" element with a "max" attribute. Otherwise getChild or
        // getAttribute returns null and this method throws NullPointerException.
        final Element armyElement = this.root.getChild("army");
        final List<Element> poaList = armyElement.getChildren("actionpoint");

        poaBuffer.setMaxPointsOfAction(this.loadInteger(armyElement.getAttribute("max").getValue()));

        this.iteratePoAElements(poaList, poaBuffer);

        buffer.setPointsOfActionBuffer(poaBuffer);
    }

    private void iteratePoAElements(final List<Element> poaList, final LienzoEntityPointsOfActionBuffer poaBuffer) {
        Element poaElement = null;
        LienzoEntityPointsOfAction poa = null;

        for (final Iterator<Element> iterator = poaList.iterator(); iterator.hasNext();) {
            poaElement = iterator.next();

            poa = new LienzoEntityPointsOfAction(poaElement.getAttribute("identifier").getValue());
            // getValue returns the element's whole text content, so "<actionpoint
            // identifier="move">3</actionpoint>" gives 3.
            poa.setPointsOfAction(this.loadInteger(poaElement.getValue()));

            poaBuffer.addPointsOfAction(poa);
        }
    }

    /**
     * Unparsable or null input yields 0 rather than failing the load. Example: " 5" gives 0,
     * because Integer.valueOf does not trim.
     */
    private int loadInteger(final String value) {
        int result = 0;

        try {
            result = Integer.valueOf(value);
        } catch (final Exception e) {
        }

        return result;
    }

    @Override
    public String getDescription() {
        return null;
    }
}
