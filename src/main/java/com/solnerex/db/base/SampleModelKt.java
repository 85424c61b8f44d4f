package com.solnerex.db.base;

import java.util.List;

import wb.CollectionsKt;

public final class SampleModelKt {
   /**
    * Fourteen fixed samples, built once when this class loads. Entries differ only in their second
    * and third arguments. The name runs Anime1 to Anime14, and the third argument runs SDXL12 to
    * SDXL25, always 11 above the name's number: Anime5 pairs with SDXL16, Anime14 with SDXL25. The
    * long prompt text, the leading null, the 1 and the trailing null are identical in every entry,
    * so changing the prompt in one entry leaves the other thirteen as they are.
    */
   private static final List<SampleModel> sampleList = CollectionsKt.listOf(new SampleModel[]{new SampleModel(null, "Anime1", "SDXL12",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime2", "SDXL13",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime3", "SDXL14",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime4", "SDXL15",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime5", "SDXL16",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime6", "SDXL17",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime7", "SDXL18",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime8", "SDXL19",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime9", "SDXL20",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime10", "SDXL21",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime11", "SDXL22",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime12", "SDXL23",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime13", "SDXL24",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null),
         new SampleModel(null, "Anime14", "SDXL25",
         "1girl from the future falling with no gravity, panic in her eyes, post apocalyptic town, dark, dusk, beautiful composition, wide shot, falling down from a light beam from outer space, top view, fisheye, tears, dynamic pose",
         1, null)});

   /**
    * Returns the same list instance on every call, with no copy made here, so every caller sees
    * the same fourteen entries in the same order, Anime1 first.
    */
   public static final List<SampleModel> getSampleList() {
      return sampleList;
   }
}
