package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.OpenItemSDK;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The Class XmlHelper.
 */
public class XmlHelper {

	/**
	 * Convert string to hash map.
	 *
	 * @param string the string output from the Openitem.GetNounInfo call.
	 * @return HashMap containing all the attributes of the string
	 */
	public static HashMap<String, String> convertStringToHashMap(String string){

		// Always returns a map, never null; an unparseable string gives an empty map.
		HashMap<String, String> hashMap = new HashMap<String, String>();

		Document document = XmlHelper.convertStringToDocument(string);

		if(document != null) {
			// Only the attributes of the first child of the document are read; nested elements and
			// text are ignored.
			Node node = document.getFirstChild();
			Node currentNode;
			Attr attr;
			// Attribute order follows the DOM's named node map; a repeated name keeps the last
			// value put.
			for (int i = 0; i < node.getAttributes().getLength(); i++) {
				currentNode = node.getAttributes().item(i);
				attr = (Attr) currentNode;
				hashMap.put(attr.getName(), attr.getValue());
			}
		}
		return hashMap;
	}
	
	/**
	 * Convert string to document.
	 *
	 * @param string the string
	 * @return the document
	 */
	private static Document convertStringToDocument(String string){
		 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// If the parser rejects the feature, parsing goes on without it and the failure is
		// ignored.
		try {
			// Reject DOCTYPE declarations so external entities cannot be expanded
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ignore) {
		}
		  DocumentBuilder builder = null;
		Document document = null;
		try {
			builder = factory.newDocumentBuilder();
			document = builder.parse(new InputSource(new StringReader(string)));
		} catch (Exception e) {
			// Parse failures are reported silently and a null document is returned to the caller.
			ExceptionHelper.handleExceptionSilent(OpenItemSDK.getContext(), e);
		}
		 
        
		return document;
	}
}
