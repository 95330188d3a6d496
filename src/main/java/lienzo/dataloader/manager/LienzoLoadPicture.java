/*
 * Builds the texture buffer from res/data/textures.xml, a three-level tree. Each child of the root
 * is a group whose element name picks the kind, "images" or "icons". Each group holds folder
 * elements, which may carry a "folder" attribute. Each folder element holds entries whose text is
 * a file name, with an "identifier" attribute and an optional "size" attribute. Every entry
 * becomes one LienzoBufferedTexture, which is collected in a buffer held by this loader and then
 * handed to the LienzoDataBuffer.
 */
package lienzo.dataloader.manager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoTextureBuffer;
import lienzo.main.LienzoDataHandler;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class LienzoLoadPicture implements LienzoBufferLoaderInterface {
	/**
	 * The buffer lives as long as the loader. Calling loadBuffer a second time adds every texture
	 * again to the same buffer.
	 */
	private final LienzoTextureBuffer	imageBuffer	= new LienzoTextureBuffer();
	private final Element				root;

	/**
	 * Base directory, relative to the working directory, that is placed before every texture path.
	 */
	private final String				folder		= "res/textures/";

	public LienzoLoadPicture() {
		this.root = this.loadRoot("res/data/textures.xml");

		LienzoDataHandler.addDebugText("Load Images and Icons....");
	}

	private Element loadRoot(final String path) {
		Element root = null;
		try {
			final Document doc = new SAXBuilder().build(path);
			root = doc.getRootElement();
		} catch (final JDOMException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return root;
	}

	@Override
	public void loadBuffer(final LienzoDataBuffer buffer) {
		// When the XML failed to load, nothing is parsed and the data buffer's texture buffer is
		// left untouched.
		if (this.root != null) {
			this.loadXMLContent();
			buffer.setTextureBuffer(this.imageBuffer);
		}
	}

	protected void loadXMLContent() {
		final List<Element> images = this.root.getChildren();
		for (final Iterator<Element> iterator = images.iterator(); iterator.hasNext();) {
			this.iterateContent(iterator.next());
		}
	}

	private void iterateContent(final Element parent) {
		final List<Element> content = parent.getChildren();
		for (final Iterator<Element> iterator = content.iterator(); iterator.hasNext();) {
			// The group name is trimmed before use, so the "images" and "icons" checks ignore
			// surrounding whitespace.
			this.iteratePictures(iterator.next(), parent.getName().trim());
		}
	}

	private void iteratePictures(final Element parent, final String name) {
		Element child = null;
		String path = "";
		String identifier = "";
		Attribute size = null;
		LienzoBufferedTexture texture = null;

		for (final Iterator<Element> iter = parent.getChildren().iterator(); iter.hasNext();) {
			child = iter.next();
			// Example: folder "units" and text "horse.png" give "res/textures/units/horse.png". A
			// missing folder attribute gives "res/textures//horse.png".
			path = this.folder + this.getFolder(parent) + "/" + child.getText();
			// identifier is null when the attribute is absent.
			identifier = child.getAttributeValue("identifier");
			size = child.getAttribute("size");

			texture = this.generateTexture(name, path, identifier);
			// When the size attribute is absent, no picture size is set. When its value is not an
			// integer, size 0 is set.
			if (size != null) {
				texture.setPictureSize(this.valueOf(size.getValue()));
			}
			this.imageBuffer.addTexture(texture);
		}
	}

	/**
	 * Only "images" loads a BufferedImage and only "icons" builds an ImageIcon. For any other
	 * group name the texture carries just its identifier.
	 */
	private LienzoBufferedTexture generateTexture(final String name, final String path, final String identifier) {
		final LienzoBufferedTexture texture = new LienzoBufferedTexture(identifier);

		if (name.equals("images")) {
			texture.setImageDefault(this.prepareImage(path));
		} else if (name.equals("icons")) {
			texture.setIcon(new ImageIcon(path));
		}

		return texture;
	}

	private String getFolder(final Element element) {
		String result = "";

		final String folder = element.getAttributeValue("folder");

		if (folder != null) {
			result = folder;
		}

		return result;
	}

	protected BufferedImage prepareImage(final String imagePath) {
		final BufferedImage image = this.loadImage(imagePath);

		return image;
	}

	/**
	 * ImageIO.read returns null when no reader accepts the file. An IOException is printed and
	 * also yields null, so callers can receive a null image.
	 */
	private BufferedImage loadImage(final String imagePath) {
		final File imageFile = new File(imagePath);

		BufferedImage image = null;

		LienzoDataHandler.addDebugText("image-path: " + imagePath);

		try {
			image = ImageIO.read(imageFile);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Any parse failure, including null or "12px", yields 0. Example: "64" gives 64.
	 */
	private int valueOf(final String value) {
		int result = 0;

		try {
			result = Integer.valueOf(value).intValue();
		} catch (final Exception e) {
		}

		return result;
	}

	@Override
	public String getDescription() {
		return "load Textures";
	}
}
