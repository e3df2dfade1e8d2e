/*
 * Builds the app's one fixed sound list on the first getInstance call and keeps it for the life of
 * the process. The rows come out in the order of the add calls, and every row pairs a raw sound
 * resource with its label and the same icon. MainActivity hands the list to its adapter, and the
 * tests look rows up by index and by label. MainActivityTest requires exactly one row for every
 * field of R.raw, so a new raw file needs a matching add call here.
 */
package com.ixretec.babysounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one list of sounds: a row for each raw sound, each shown with R.drawable.soundicon and
 * its English label.
 */
public class ItemsManager {
    /**
     * Created lazily by getInstance and never replaced, so every caller sees the same list.
     */
    private static ItemsManager instance;
    /**
     * Filled only by the constructor; nothing in this class removes or reorders entries.
     */
    private final List<ImageItem> items = new ArrayList<>();

    /**
     * The call order here is the row order on screen. MainActivityTest expects row 0 to be
     * "Babbling" and row 1 to play babblingiki, so reordering the first rows breaks those tests.
     * An id added twice would keep the set comparison in listsEverySoundWithItsLabel passing, but
     * the item count would then exceed the number of raw fields and fail the test.
     */
    private ItemsManager() {
        add(R.raw.babbling, "Babbling");
        add(R.raw.babblingiki, "Babbling 2");
        add(R.raw.baby_saying_mummy, "Baby saying mummy");
        add(R.raw.baby_saying_papa, "Baby saying papa");
        add(R.raw.baby_sneeze, "Baby sneeze");
        add(R.raw.babysound, "Baby sound");
        add(R.raw.babytalk, "Baby talk");
        add(R.raw.babytalkiki, "Baby talk 2");
        // The numbers in the labels do not follow the list order: "Baby cry 6" sits above "Baby
        // cry 5", and the rows show in this order, not sorted by label.
        add(R.raw.bebeaglaalti, "Baby cry 6");
        add(R.raw.bebeaglabes, "Baby cry 5");
        add(R.raw.bebeaglabir, "Baby cry 1");
        add(R.raw.bebeagladort, "Baby cry 4");
        add(R.raw.bebeaglaiki, "Baby cry 2");
        add(R.raw.bebeaglasekiz, "Baby cry 8");
        add(R.raw.bebeaglauc, "Baby cry 3");
        add(R.raw.bebeaglayedi, "Baby cry 7");
        add(R.raw.bebegulalti, "Baby laugh 6");
        add(R.raw.bebegulbes, "Baby laugh 5");
        add(R.raw.bebegulbir, "Baby laugh 1");
        add(R.raw.bebeguldokuz, "Baby laugh 9");
        add(R.raw.bebeguldort, "Baby laugh 4");
        add(R.raw.bebegulon, "Baby laugh 10");
        add(R.raw.bebegulonbir, "Baby laugh 11");
        add(R.raw.bebegulsekiz, "Baby laugh 8");
        add(R.raw.bebeguluc, "Baby laugh 3");
        add(R.raw.bebegulyedi, "Baby laugh 7");
        add(R.raw.bebescream, "Baby scream");
        add(R.raw.boyflicklipswithfingerwithvocal, "Boy flicks lips with finger with vocal");
        add(R.raw.boysayyummy, "Boy says yummy");
        // FavoritesActivityTest expects the label "Cough" for this resource when it is a
        // favourite, so renaming it breaks that test.
        add(R.raw.cough, "Cough");
        add(R.raw.easter_egg, "Easter egg");
        add(R.raw.fork_media_human_baby_crying, "Human baby crying");
        add(R.raw.fork_media_human_baby_early_vocalisations, "Human baby early vocalisations");
        add(R.raw.human_baby_toddler_male_onbes_months_vocal_hello, "Toddler boy, 15 months: hello");
        add(R.raw.human_baby_toddler_male_onbes_months_vocal_whats_that, "Toddler boy, 15 months: what's that");
        add(R.raw.kizginagla, "Angry cry");
        add(R.raw.laughtitter, "Laugh titter");
        add(R.raw.newborncrying, "Newborn crying");
        add(R.raw.newborncryingiki, "Newborn crying 2");
        add(R.raw.newborncryinguc, "Newborn crying 3");
        add(R.raw.onsekizmonthsboysaybanana, "Boy, 18 months, says banana");
        add(R.raw.scream_of_joy, "Scream of joy");
        add(R.raw.several_babies_crying, "Several babies crying");
        add(R.raw.singlelaugh, "Single laugh");
        // FavoritesActivityTest looks this row up by the label "Sneeze 1".
        add(R.raw.sneezebir, "Sneeze 1");
        add(R.raw.sound_anger, "Anger sound");
        add(R.raw.sound_anger_crying, "Anger crying sound");
        add(R.raw.sound_babbling, "Babbling sound");
        add(R.raw.sound_babblingalti, "Babbling sound 6");
        add(R.raw.sound_babblingbes, "Babbling sound 5");
        add(R.raw.sound_babblingdokuz, "Babbling sound 9");
        add(R.raw.sound_babblingdort, "Babbling sound 4");
        add(R.raw.sound_babblingiki, "Babbling sound 2");
        add(R.raw.sound_babblingsekiz, "Babbling sound 8");
        add(R.raw.sound_babblinguc, "Babbling sound 3");
        add(R.raw.sound_babblingyedi, "Babbling sound 7");
        add(R.raw.sound_baby_playing_with_mummy, "Baby playing with mummy sound");
        add(R.raw.sound_baby_saying_mummy, "Baby saying mummy sound");
        add(R.raw.sound_baby_saying_papa, "Baby saying papa sound");
        add(R.raw.sound_biberon, "Baby bottle sound");
        add(R.raw.sound_cough, "Cough sound");
        add(R.raw.sound_coughiki, "Cough sound 2");
        add(R.raw.sound_crying_on_class, "Crying in class sound");
        add(R.raw.sound_evil_baby, "Evil baby sound");
        add(R.raw.sound_evil_babyiki, "Evil baby sound 2");
        add(R.raw.sound_fart, "Fart sound");
        add(R.raw.sound_laughing_with_brother, "Laughing with brother sound");
        add(R.raw.sound_laughing_with_daddy, "Laughing with daddy sound");
        add(R.raw.sound_laughing_with_mummy_and_daddy, "Laughing with mummy and daddy sound");
        add(R.raw.sound_laughing_with_mummy_and_daddyiki, "Laughing with mummy and daddy sound 2");
        add(R.raw.sound_little_cries, "Little cries sound");
        add(R.raw.sound_newborn_first_cries, "Newborn first cries sound");
        add(R.raw.sound_newborn_forcing, "Newborn forcing sound");
        add(R.raw.sound_playing_with_plastic_tips, "Playing with plastic tips sound");
        add(R.raw.sound_scream, "Scream sound");
        add(R.raw.sound_scream_of_joy, "Scream of joy sound");
        add(R.raw.sound_several_babies_crying, "Several babies crying sound");
        add(R.raw.sound_sigh, "Sigh sound");
        add(R.raw.sound_singing_1, "Singing sound 1");
        add(R.raw.sound_singing_2, "Singing sound 2");
        add(R.raw.sound_sneeze_1, "Sneeze sound 1");
        add(R.raw.sound_sneeze_2, "Sneeze sound 2");
        add(R.raw.sound_sneeze_3, "Sneeze sound 3");
        add(R.raw.sound_sneeze_and_fart, "Sneeze and fart sound");
    }

    /**
     * The first call builds the whole list. Later calls return the same instance without
     * rebuilding it.
     */
    public static ItemsManager getInstance() {
        if (instance == null) {
            instance = new ItemsManager();
        }
        return instance;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change made through it is seen by
     * every later caller, including new adapters.
     */
    public List<ImageItem> getItems() {
        return items;
    }

    /**
     * Every item gets the same drawable; only the sound resource and the text differ between rows.
     */
    private void add(int soundResId, String text) {
        items.add(new ImageItem(R.drawable.soundicon, soundResId, text));
    }
}
