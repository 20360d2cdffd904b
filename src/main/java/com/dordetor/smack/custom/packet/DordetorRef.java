/*
 * Carries a reference type and a JSON payload as an XMPP extension element and parses it back.
 * toXML maps the enum to its wire string and writes the JSON as escaped text of one child element.
 * The nested Provider gets the children Smack has already parsed, picks the one named ref, and
 * maps its type attribute back ignoring case. A type string other than the two known values gives
 * a null refType rather than an error.
 */
package com.dordetor.smack.custom.packet;

import com.dordetor.library.util.LLog;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Serialized as <x xmlns="dordetor:x:ref"><ref type="prod|order">JSON</ref></x>. The enum names
 * differ from the wire values: product is written as "prod".
 */
public class DordetorRef implements ExtensionElement {
	public static final String ELEMENT = "x";
	public static final String NAMESPACE = "dordetor:x:ref";
	private static final String ATTRIBUTE_DORDETOR_REF = "ref";
	private static final String REFPROD = "prod";
	private static final String REFORDER = "order";
	
	private RefType refType;
	private String jsonContent;

	public DordetorRef() {
	}

	public DordetorRef(RefType refType) {
		this.setRefType(refType);
	}

	public enum RefType {
		product, order
	};

	@Override
	public String getElementName() {
		return ELEMENT;
	}

	public String getJsonContent() {
		return jsonContent;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	public RefType getRefType() {
		return refType;
	}

	public void setJsonContent(String jsonContent) {
		this.jsonContent = jsonContent;
	}

	public void setRefType(RefType refType) {
		this.refType = refType;
	}

	@Override
	public CharSequence toXML() {
		// Stays null when refType is null, and optAttribute then leaves the type attribute out, so
		// a ref with no type serializes as <ref>JSON</ref>.
		String refTypeString = null;
		if (refType != null) {
			switch (refType) {
			case product:
				refTypeString = REFPROD;
				break;
			case order:
				refTypeString = REFORDER;
				break;
			default:
				break;
			}
		}

		// The builder starts with the half-open tag built from getElementName and getNamespace;
		// rightAngleBracket below closes that start tag before the child opens.
		XmlStringBuilder xml= new XmlStringBuilder(this);

		// Append the body.
		xml.rightAngleBracket();
		xml.halfOpenElement(ATTRIBUTE_DORDETOR_REF).optAttribute("type",
				refTypeString).rightAngleBracket();
		// Escaping keeps characters such as < and & in the JSON from ending the ref element early
		// or breaking the XML.
		xml.escape(jsonContent);
		xml.closeElement(ATTRIBUTE_DORDETOR_REF);

		xml.closeElement(ELEMENT);
		
		return xml;
	}

	public static class Provider extends EmbeddedExtensionProvider<DordetorRef> {

		@Override
		protected DordetorRef createReturnExtension(String currentElement, String currentNamespace,
				Map<String, String> attributeMap,
				List<? extends ExtensionElement> content) {
			DordetorRef dordetorRef = new DordetorRef();
			LLog.d("wwwww_map", attributeMap.toString() + " " + currentElement + " " + currentNamespace + " " + content.toString());
			if (attributeMap.containsKey(ATTRIBUTE_DORDETOR_REF)) {
				attributeMap.get(ATTRIBUTE_DORDETOR_REF);
			}
			// If several ref children arrive, each match overwrites the previous one, so the last
			// wins; with none, the result has null type and null JSON.
			for (ExtensionElement e : content) {
				String elementName = e.getElementName();
				// The element and namespace checks do not depend on e and repeat for every child;
				// when they fail, no child is read and an empty DordetorRef is still returned.
				if (currentElement.equals(ELEMENT) && currentNamespace.equals(NAMESPACE)
						&& elementName != null && elementName.equals(ATTRIBUTE_DORDETOR_REF)) {
					// The cast relies on the ref child being a StandardExtensionElement; any other
					// ExtensionElement subtype here throws ClassCastException.
					StandardExtensionElement expansionContent = (StandardExtensionElement) e;
					RefType refType = null;
					String refTypeString = expansionContent
							.getAttributeValue("type");
					String jsonContent = expansionContent.getText();
					if (refTypeString != null) {
						// Example: type="PROD" matches REFPROD ignoring case and becomes
						// RefType.product, while type="product" matches neither constant and
						// leaves refType null.
						if (refTypeString.equalsIgnoreCase(REFPROD))
							refType = RefType.product;
						else if (refTypeString.equalsIgnoreCase(REFORDER))
							refType = RefType.order;
					}				
					dordetorRef.setRefType(refType);
					dordetorRef.setJsonContent(jsonContent);					
				}
			}
			return dordetorRef;
		}

	}

}
