package VeldaVan;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;
import android.widget.TableLayout;

import com.talviren.pilotjetapp.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads a flashcard deck: a plist whose cards are dicts of Answer and Question. The texts are kept
 * in file order, so each card gives its answer and then its question.
 */
public class FileHandler
{
    public ArrayList<String> flashcardValues = new ArrayList<String>();

    /**
     * Reads the deck file of module directory, from pilotjetapps/directory/directory/file on
     * external storage or, where that is missing, from pilotjetapps/directory/file. A deck that
     * can't be read leaves the list empty.
     */
    public void loadXMLIntoArray(Context context, String file, String directory)
    {
        String root = Environment.getExternalStorageDirectory() + "/pilotjetapps/" + directory;
        File deck = new File(root + "/" + directory, file);
        if (!deck.exists())
            deck = new File(root, file);
        flashcardValues.clear();
        try (InputStream in = new FileInputStream(deck))
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("string"))
                    flashcardValues.add(parser.nextText());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Index of the last face of the deck.
     */
    public int cardsCount()
    {
        return flashcardValues.size() - 1;
    }

    /**
     * The last face that a tap may reach; the finish card follows it.
     */
    public int maxCards()
    {
        return cardsCount();
    }

    /**
     * Gives the card its front face.
     */
    public void cardImage(TableLayout card)
    {
        card.setBackgroundResource(R.drawable.card_front);
    }
}
