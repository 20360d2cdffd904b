/*
 * Holds one promotional banner's image and thumbnail paths, alt text, title, subtext and link
 * target as a plain holder with one getter and one setter per field.
 */
package com.dordetor.core.model;

public class StorePromotionalBanner extends BaseModel {
	/**
	 * With no constructor declared here, each field stays null until its setter runs, so any
	 * getter can return null.
	 */
	private String ImagePath;
	private String ThumbnailPath;
	private String ImageAlt;
	private String ImageTitle;
	private String ImageSubText;
	private String ImageLinkTo;

	public String getImageAlt() {
		return ImageAlt;
	}

	public String getImageLinkTo() {
		return ImageLinkTo;
	}

	public String getImagePath() {
		return ImagePath;
	}

	public String getImageSubText() {
		return ImageSubText;
	}

	public String getImageTitle() {
		return ImageTitle;
	}

	public String getThumbnailPath() {
		return ThumbnailPath;
	}

	public void setImageAlt(String imageAlt) {
		ImageAlt = imageAlt;
	}

	public void setImageLinkTo(String imageLinkTo) {
		ImageLinkTo = imageLinkTo;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public void setImageSubText(String imageSubText) {
		ImageSubText = imageSubText;
	}

	public void setImageTitle(String imageTitle) {
		ImageTitle = imageTitle;
	}

	public void setThumbnailPath(String thumbnailPath) {
		ThumbnailPath = thumbnailPath;
	}

}
