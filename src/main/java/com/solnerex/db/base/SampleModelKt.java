/*
 * Holds a fixed catalogue of fourteen SampleModel entries, built once when the class loads, and
 * hands the same list out through one static getter. The entries are literal values, so nothing is
 * read or computed at runtime, and the list order, Anime1 first and Anime14 last, is the order
 * callers see. Kotlin's listOf over an array gives a fixed-size list, so adding or removing
 * entries through the returned reference fails at runtime; new entries have to be added to the
 * literal here.
 */
package com.solnerex.db.base;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Callers need no instance; the only state is the static list, which is set up before
 * getSampleList can first run.
 */
public final class SampleModelKt {
   /**
    * Fourteen fixed samples, built once when this class loads. Entries differ only in their second
    * and third arguments. The name runs Anime1 to Anime14, and the third argument runs SDXL12 to
    * SDXL25, always 11 above the name's number: Anime5 pairs with SDXL16, Anime14 with SDXL25. The
    * long prompt text and the leading "d" are identical in every entry,
    * so changing the prompt in one entry leaves the other thirteen as they are.
    */
   private static final List<SampleModel> sampleList = CollectionsKt.listOf(new SampleModel[]{new SampleModel("d", "Anime1", "SDXL12",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime2", "SDXL13",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime3", "SDXL14",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime4", "SDXL15",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime5", "SDXL16",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime6", "SDXL17",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime7", "SDXL18",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime8", "SDXL19",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime9", "SDXL20",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime10", "SDXL21",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime11", "SDXL22",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime12", "SDXL23",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime13", "SDXL24",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose"),
         new SampleModel("d", "Anime14", "SDXL25",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose")});

   /**
    * Returns the shared list itself rather than a copy, so every caller sees the same fourteen
    * objects; indexes 0 to 13 are valid, and index 4 yields the Anime5 entry.
    */
   public static final List<SampleModel> getSampleList() {
      return sampleList;
   }
}
