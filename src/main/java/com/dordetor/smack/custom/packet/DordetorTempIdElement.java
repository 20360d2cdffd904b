/*
 * Carries a temporary identifier and the bare JID that set it, as an XMPP extension element with
 * attributes only. toXML writes both values as optional attributes and closes the element with no
 * body. The Provider returns null for any element or namespace other than this class's, then fills
 * the fields through the package-private init helpers. Either attribute may be absent, which
 * leaves its field null.
 */
package com.dordetor.smack.custom.packet;

import com.dordetor.library.util.Utils;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Serialized as an empty element: <tempid xmlns="dordetor:xmpp:tempid" id="..." by="..."/>.
 */
public class DordetorTempIdElement implements ExtensionElement {
	public static final String ELEMENT = "tempid";
	public static final String NAMESPACE = "dordetor:xmpp:tempid";
	private EntityBareJid byJid;
	private String tempId;
	
	/**
	 * Package-private setters the Provider uses; they assign the same fields as the public
	 * setters.
	 */
	static void initByJid(DordetorTempIdElement lte, EntityBareJid byJid) {
		lte.byJid = byJid;
	}

	static void initTempId(DordetorTempIdElement lte, String tempId) {
		lte.tempId = tempId;
	}

	public EntityBareJid getByJid() {
		return byJid;
	}

	@Override
	public String getElementName() {
		return ELEMENT;
	}
	
	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	public String getTempId() {
		return tempId;
	}

	public void setByJid(EntityBareJid byJid) {
		this.byJid = byJid;
	}

	public void setTempId(String tempId) {
		this.tempId = tempId;
	}

	@Override
	public CharSequence toXML() {
		XmlStringBuilder xml = new XmlStringBuilder(this);
		xml.optAttribute("id", tempId);
		// A null byJid is passed on as null so that optAttribute drops the by attribute instead of
		// writing the text "null".
		xml.optAttribute("by", byJid == null ? null : byJid.toString());
		// closeEmptyElement writes "/>" right after the attributes, so this element never has
		// children or text.
		xml.closeEmptyElement();

		return xml;
	}

	public static class Provider extends EmbeddedExtensionProvider<DordetorTempIdElement> {
		@Override
		protected DordetorTempIdElement createReturnExtension(String currentElement,
				String currentNamespace, Map<String, String> attributeMap,
				List<? extends ExtensionElement> content) {
			
			if (!currentElement.equals(ELEMENT) || !currentNamespace.equals(NAMESPACE))
	            return null;

	        DordetorTempIdElement lte = new DordetorTempIdElement();
	        if (attributeMap.containsKey("id"))
	        	DordetorTempIdElement.initTempId(lte, attributeMap.get("id"));

	        if (attributeMap.containsKey("by")) {
	            String byString = attributeMap.get("by");
	            EntityBareJid byJid = null;
	            try {
	               // If the by value is not a valid bare JID, the exception is only logged and
	               // byJid stays null, so the element still parses with its id but no sender.
	               byJid = JidCreate.entityBareFrom(byString);
	            } catch (XmppStringprepException e1) {
	               Utils.printException(e1);
	            }

	            DordetorTempIdElement.initByJid(lte, byJid);
	        }
	        
			return lte;
		}
	}

}
