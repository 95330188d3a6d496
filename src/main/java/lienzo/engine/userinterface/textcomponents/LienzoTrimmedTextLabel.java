package lienzo.engine.userinterface.textcomponents;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Iterator;

import lienzo.dataloader.data.LienzoEntityText;

public class LienzoTrimmedTextLabel extends LienzoLabel {

  /**
   * Any font passed in is ignored and plain 12pt Arial is used, so trimmedStringCalculator always
   * measures with that font.
   */
  @Override
  public void setFont(Font font) {
    super.setFont(new Font("Arial", Font.PLAIN, 12));
  }

  public void reloadText(LienzoEntityText text) {
    String textFastMemory = "";
    String result = "";

    for (Iterator<String> iterator = text.getPassageList().iterator(); iterator.hasNext();) {
      result += "<p style=\"text-align: justify\">" + iterator.next() + "</p>";
    }
    // Only the first passage is shown, cut to the current width; getFirst throws on an empty
    // passage list.
    textFastMemory = trimmedStringCalculator(text.getPassageList().getFirst());
    super.setText("<html>" + textFastMemory + "</html>");
  }

  /**
   * Width comes from getWidth, so before layout (width 0) no character fits and the result is just
   * "...". An empty input is returned unchanged.
   */
  protected String trimmedStringCalculator(String inputText) {
    String ellipses = "...";
    String textToBeDisplayed = "";

    // Fetch metrics to calculate text width (pixels) based on it's container width and characters
    final FontMetrics fontMetrics = super.getFontMetrics(super.getFont());

    final int widthOfJLabel = super.getWidth();

    for (int i = 0; i <= inputText.length() - 1; ++i) {
      // Parse each character then check if it's reach out of JLabel width
      if (fontMetrics.stringWidth(ellipses + textToBeDisplayed + inputText.charAt(i)) <= widthOfJLabel) {
        // Get acceptable characters
        textToBeDisplayed += inputText.charAt(i);
      }
      else {
        continue;
      }
    }

    String finalText;

    if (textToBeDisplayed.equals(inputText)) {
      // Check if no trimmed character happened
      finalText = inputText;
    }
    else {
      // add trimmed text ending
      finalText = textToBeDisplayed.concat(ellipses);
    }
    return finalText;
  }

}
