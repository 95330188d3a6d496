/*
 * Shows an entity text as read-only HTML inside its own scroll pane, with the headline in a
 * separate label that getScrolledTextArea can place above it. The constructor wraps the pane
 * around the component once. Each reloadText call rebuilds the whole document and the headline.
 * Square brackets in passages become superscripts that match the numbered references listed after
 * the author.
 */
package lienzo.engine.userinterface.textcomponents;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;

import lienzo.dataloader.data.LienzoEntityReference;
import lienzo.dataloader.data.LienzoEntityText;
import lienzo.engine.userinterface.panel.LienzoScrollPane;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;

public class LienzoInformationTextArea extends JTextPane {

  private final LienzoLabel headLine = new LienzoLabel();
  private final LienzoScrollPane scrollPane;

  public LienzoInformationTextArea() {
    super();

    // The scroll pane is created once here and reused by every getScrolledTextArea call.
    scrollPane = this.scrollTextArea();

    init();
  }

  private LienzoScrollPane scrollTextArea() {
    LienzoScrollPane pane = new LienzoScrollPane(this);
    pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    return pane;
  }

  private void init() {
    // The HTML content type has to be set before reloadText calls setText, or the tags would show
    // as plain text.
    super.setContentType("text/html");
    super.setEditable(false);
    super.setFocusable(false);
    super.setOpaque(false);

    headLine.setAlignmentX(LienzoTextArea.CENTER_ALIGNMENT);
  }

  public void reloadText(LienzoEntityText bufferedText) {
    reloadText(bufferedText, false);
  }

  /**
   * Builds the document as one string: optional headline, justified passages, the author, a
   * separator line and one superscripted line per reference. For example a passage "gold[2]"
   * becomes "gold<sup>2</sup>", and reference 2 is listed as "<sup>2</sup> " followed by its text.
   * isTitleld only decides whether the headline also appears inside the text body.
   */
  public void reloadText(LienzoEntityText bufferedText, boolean isTitleld) {
    String text = "";
    String passage = "";

    LinkedList<String> passages = bufferedText.getPassageList();
    LinkedList<LienzoEntityReference> references = bufferedText.getReferenceList();
    LienzoEntityReference reference = null;

    if (isTitleld) {
      text += bufferedText.getHeadline() + "<br><br>";
    }

    for (Iterator<String> iterator = passages.iterator(); iterator.hasNext();) {
      passage = iterator.next();
      passage = prepareSup(passage);
      text += "<p style=\"text-align: justify\">" + passage + "</p><br>";
    }

    text += bufferedText.getAuthor() + "<br><br>__________________________________<br>";
    for (Iterator<LienzoEntityReference> iterator = references.iterator(); iterator.hasNext();) {
      reference = iterator.next();
      text += "<sup>" + reference.getNumber() + "</sup> " + reference.getReferenceText() + "<br>";
    }

    super.setText("<html><body>" + text + "</body></html>");

    // The label gets the headline even when isTitleld is false, so it can still be shown above the
    // pane.
    headLine.setText("<html><body><h2><b>" + bufferedText.getHeadline() + "</h2></b></body></html>");
    // Moves the caret to the start so the pane shows the top of the new text instead of keeping
    // the old scroll position.
    super.setCaretPosition(0);
  }

  /**
   * Replaces every bracket on its own, so a bracket without a partner still yields a lone opening
   * or closing tag.
   */
  private String prepareSup(String passage) {
    String result = passage.replace("[", "<sup>");
    result = result.replace("]", "</sup>");
    return result;
  }

  /**
   * @return LienzoTransparentPanel
   */
  public LienzoTransparentPanel getScrolledTextArea() {
    return getScrolledTextArea(true);
  }

  /**
   * 
   * @param isHeadLineShown
   *          true if head line is shown
   * @return LienzoTransparentPanel
   */
  public LienzoTransparentPanel getScrolledTextArea(boolean isHeadLineShown) {
    // One column and two rows: a fixed 20px row for the headline and a growing row for the text.
    LienzoTransparentPanel panel = new LienzoTransparentPanel(new FormLayout("fill:1px:grow", "20px, fill:1px:grow"));
    panel.setOpaque(false);

    // headLine and scrollPane are single instances, so adding them to this new panel takes them
    // out of any panel built earlier.
    if (isHeadLineShown) {
      panel.add(headLine, CC.xy(1, 1));
      panel.add(scrollPane, CC.xy(1, 2));
    }
    else {
      // Without a headline the scroll pane spans both rows and fills the panel.
      panel.add(scrollPane, CC.xywh(1, 1, 1, 2));
    }

    return panel;
  }

}
