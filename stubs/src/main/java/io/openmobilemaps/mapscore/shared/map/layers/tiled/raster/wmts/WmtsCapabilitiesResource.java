/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.shared.map.layers.tiled.raster.wmts;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** A parsed WMTS GetCapabilities document: the identifiers of the layers it offers. */
public final class WmtsCapabilitiesResource {
    private final List<String> layerIdentifiers;

    private WmtsCapabilitiesResource(List<String> layerIdentifiers) {
        this.layerIdentifiers = layerIdentifiers;
    }

    /**
     * Only the layer identifiers are kept, unlike the SDK, which also reads the tile matrix sets
     * that its layers are built from.
     */
    public static WmtsCapabilitiesResource create(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            List<String> identifiers = new ArrayList<>();
            NodeList layers = document.getElementsByTagNameNS("*", "Layer");
            for (int i = 0; i < layers.getLength(); i++) {
                NodeList ids = ((Element) layers.item(i)).getElementsByTagNameNS("*", "Identifier");
                if (ids.getLength() > 0) identifiers.add(ids.item(0).getTextContent().trim());
            }
            return new WmtsCapabilitiesResource(identifiers);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid WMTS capabilities", e);
        }
    }

    public List<String> getLayerIdentifiers() { return layerIdentifiers; }
}
