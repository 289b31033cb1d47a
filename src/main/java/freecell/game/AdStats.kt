/*
 * Holds the app-wide settings and counters in one object and moves the saved game and statistics
 * between memory and JSON. Changes to background, pattern and shirt post events on
 * DensityHolder.bus so that listeners can redraw. parseSave and parseStatistics read JSON with
 * Gson and fall back to the defaults on bad input, while toSaveString and toStatisticsString write
 * it with org.json. recordSave and recordStatistics replace the in-memory maps, which
 * saveToPreferences then serialises into shared preferences together with every setting.
 */
package freecell.game

import android.content.Context
import engine.DensityHolder
import engine.Event
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * A Kotlin object has one instance per process, created on first access, and its fields stay in
 * memory until saveToPreferences writes them.
 */
object AdStats {
  /**
   * Setting the same value again posts no event; "backgroundChange" goes out only on an actual
   * change.
   */
  var currentBackground = 1; set(value) {
      if (currentBackground != value) {
          field = value
          DensityHolder.bus.post(Event(this, "backgroundChange"))
      }
  }
  var currentPattern = 2; set(value) {
      if (currentPattern != value) {
          field = value
          DensityHolder.bus.post(Event(this, "patternChange"))
      }
  }
  /**
   * These flags are only stored and persisted here, each under a preference key with its own name.
   */
  internal var retention1: Boolean = false
  internal var retention3: Boolean = false
  internal var retention7: Boolean = false
  internal var retention30: Boolean = false
  internal var retention60: Boolean = false
  internal var retention90: Boolean = false
  internal var retention120: Boolean = false
  internal var retention150: Boolean = false
  internal var retention180: Boolean = false
  /**
   * As with background and pattern, "setNeedRedraw" is posted only when the value differs.
   */
  var currentShirt= 0; set(value) {
      if (currentShirt!=value) {
          field=value
          DensityHolder.bus.post(Event(this, "setNeedRedraw"))
      }
  }
  var rate=2

  var promo = 0

  /**
   * Starts as the moment the object is first used in this process, as does firstOpenTime below.
   */
  var lastAdsTime = System.currentTimeMillis()

  /**
   * Written to preferences as "version" on every save; nothing here reads it back.
   */
  private val version = "1.2.9"

  // время первого открытия приложения
  var firstOpenTime = System.currentTimeMillis()
  /**
   * Both hold the defaults until recordStatistics, recordSave or a direct assignment replaces
   * them.
   */
  var statistics: Map<String, Any> = defaultStatistics()
  var save: Map<String, Any> = defaultSave()

  /**
   * Unparseable input or a missing "game" object yields defaultSave(). With fromNew, stored
   * indices are one higher than in memory, and steps use the keys "from", "to" and "cards".
   */
  fun parseSave(saveString: String, fromNew: Boolean = false): Map<String, Any> {
    // Malformed JSON is caught here and returns the defaults instead of throwing.
    val json = try { JsonParser.parseString(saveString) } catch (e: JsonParseException) { return defaultSave() }
    // Valid JSON that is not an object, such as a bare array or number, also yields the defaults.
    if (!json.isJsonObject) {
      return defaultSave()
    }

    val jsonObject = json.asJsonObject
    val gameObject = jsonObject?.getAsJsonObject("game") ?: return defaultSave()

    // A fresh GameData provides the empty piles that cards are appended to, and it fixes how many
    // bat and column piles there are.
    val game = GameData()

    // An absent array becomes an empty list, so its loop reads no cards.
    val batsArray: Iterable<JsonElement> = gameObject.getAsJsonArray("bats") ?: mutableListOf()
    // The pile count comes from GameData, not the JSON. Extra JSON piles are ignored, and missing
    // ones stay empty.
    for (index in 0 until game.bats.size) {
      val bat = game.bats[index]
      val batArray: Iterable<JsonElement> = batsArray.elementAtOrNull(index)?.asJsonArray ?: mutableListOf()

      for (cardElement in batArray) {
        // Each card is read from its "index" and "isOpened" members, and the JSON order is kept in
        // the pile.
        val cardObject = cardElement.asJsonObject
        // With fromNew, a stored index of 5 is read as 4.
        val cardIndex = cardObject.get("index").asInt - if (fromNew) 1 else 0
        val isOpened = cardObject.get("isOpened").asBoolean
        bat += CardItem(cardIndex, isOpened)
      }
    }
    // Columns are read exactly like bats.
    val columnsArray: Iterable<JsonElement> = gameObject.getAsJsonArray("columns") ?: mutableListOf()
    for (index in 0 until game.columns.size) {
      val column = game.columns[index]
      val columnArray: Iterable<JsonElement> = columnsArray.elementAtOrNull(index)?.asJsonArray ?: mutableListOf()

      for (cardElement in columnArray) {
        val cardObject = cardElement.asJsonObject
        val cardIndex = cardObject.get("index").asInt - if (fromNew) 1 else 0
        val isOpened = cardObject.get("isOpened").asBoolean
        column += CardItem(cardIndex, isOpened)
      }
    }
    // closed is one flat list of cards, not a list of piles.
    val closedArray: Iterable<JsonElement> = gameObject.getAsJsonArray("closed") ?: mutableListOf()
    for (cardElement in closedArray) {
      val cardObject = cardElement.asJsonObject
      val cardIndex = cardObject.get("index").asInt - if (fromNew) 1 else 0
      val isOpened = cardObject.get("isOpened").asBoolean
      game.closed += CardItem(cardIndex, isOpened)
    }
    val openedArray: Iterable<JsonElement> = gameObject.getAsJsonArray("opened") ?: mutableListOf()
    // Unlike bats and columns, this loop is bounded by the JSON array. game.opened must have at
    // least that many piles.
    for (index in 0 until openedArray.count()) {
      val opened = game.opened[index]
      val batArray: Iterable<JsonElement> = openedArray.elementAtOrNull(index)?.asJsonArray ?: mutableListOf()

      for (cardElement in batArray) {
        val cardObject = cardElement.asJsonObject
        val cardIndex = cardObject.get("index").asInt - if (fromNew) 1 else 0
        val isOpened = cardObject.get("isOpened").asBoolean
        opened += CardItem(cardIndex, isOpened)
      }
    }

    // History sits at the top level, beside "game", not inside it.
    val historyArray: Iterable<JsonElement> = jsonObject.getAsJsonArray("history") ?: mutableListOf()
    val history = mutableListOf<StepItem>()
    for (stepElement in historyArray) {
      val stepObject = stepElement.asJsonObject

      // Any action other than "Move" or "move" is read as FLIP.
      val action = when (stepObject.get("action").asString) {
        "Move", "move" -> StepItem.Action.MOVE
        else -> StepItem.Action.FLIP
      }

      // Deck names match in either capitalisation, and any unknown or other name falls to CLOSED.
      val fromDeck = when (stepObject.get(if (fromNew) "from" else  "fromDeck").asString) {
        "Opened", "opened" -> StepItem.Deck.OPENED
        "column", "Column" -> StepItem.Deck.COLUMN
        "Bat", "bat" -> StepItem.Deck.BAT
        else -> StepItem.Deck.CLOSED
      }

      // fromIndex is shifted like the card indices, so 3 stored in the new format becomes 2.
      val fromIndex = stepObject.get("fromIndex").asInt - if (fromNew) 1 else 0

      // If the to-key is absent, the "from" field is used instead, so toDeck equals the source
      // deck.
      val toDeck = when (stepObject.get(if (fromNew) "to" else "toDeck")?.asString ?: stepObject.get("from").asString) {
        "Opened", "opened" -> StepItem.Deck.OPENED
        "column", "Column" -> StepItem.Deck.COLUMN
        "Bat", "bat" -> StepItem.Deck.BAT
        else -> StepItem.Deck.CLOSED
      }
      // A missing "toIndex" reuses "fromIndex", shifted in the same way.
      val toIndex = (stepObject.get("toIndex") ?: stepObject.get("fromIndex")).asInt - if (fromNew) 1 else 0

      val isFlip = stepObject.get("isFlip").asBoolean
      // Only the key for the moved-card count differs between formats; "isFlip" is read the same
      // way in both.
      val cardsCount = stepObject.get(if (fromNew) "cards" else "cardsCount").asInt

      history += StepItem(action, fromDeck, fromIndex, toDeck, toIndex, isFlip, cardsCount)
    }

    // A missing score reads as 0.
    return mapOf("game" to game, "score" to (jsonObject.get("score")?.asInt ?: 0), "history" to history)
  }

  fun parseStatistics(statisticsString: String): Map<String, Any> {
    val json = try { JsonParser.parseString(statisticsString) } catch (e: JsonParseException) { return defaultStatistics() }
    if (!json.isJsonObject) {
      return defaultStatistics()
    }

    val jsonObject = json.asJsonObject

    val scoresArray = jsonObject.get("scores").asJsonArray
    // Each entry becomes a map of "date" and "score", both as Long.
    val scores = scoresArray.map{
      val scoreObject = it.asJsonObject
      var date = scoreObject.get("date").asLong
      // даты в секундах переводим в миллисекунды
      if (date < 2000000000L) {
        // For example, 1500000000 becomes 1500000000000, while a value already in milliseconds is
        // left as is.
        date *= 1000
      }

      mapOf("date" to date, "score" to scoreObject.get("score").asLong)
    }

    // Missing games or wins counts read as 0.
    return mapOf("games" to (jsonObject.get("games")?.asInt ?: 0), "wins" to (jsonObject.get("wins")?.asInt ?: 0), "scores" to scores)
  }

  /**
   * Writes the "fromDeck"/"toDeck"/"cardsCount" keys and unshifted indices. The output must
   * therefore be read back with parseSave(fromNew = false).
   */
  fun toSaveString(saveObject: Map<String, Any>): String {
    val gameObject = JSONObject()
    // A missing or non-GameData "game" entry writes the piles of an empty GameData.
    val game = saveObject["game"] as? GameData ?: GameData()

    // Each pile becomes an array of {index, isOpened} objects in pile order, the shape parseSave
    // reads; closed is written as one flat array.
    val batsArray = JSONArray()
    for (bat in game.bats) {
      val batArray = JSONArray()

      for (card in bat) {
        val cardObject = JSONObject()

        cardObject.put("index", card.index)
        cardObject.put("isOpened", card.opened)

        batArray.put(cardObject)
      }

      batsArray.put(batArray)
    }
    val columnsArray = JSONArray()
    for (column in game.columns) {
      val columnArray = JSONArray()

      for (card in column) {
        val cardObject = JSONObject()

        cardObject.put("index", card.index)
        cardObject.put("isOpened", card.opened)

        columnArray.put(cardObject)
      }

      columnsArray.put(columnArray)
    }
    val closedArray = JSONArray()
    for (card in game.closed) {
      val cardObject = JSONObject()

      cardObject.put("index", card.index)
      cardObject.put("isOpened", card.opened)

      closedArray.put(cardObject)
    }
    val openedArray = JSONArray()
    for (opened in game.opened) {
      val batArray = JSONArray()

      for (card in opened) {
        val cardObject = JSONObject()

        cardObject.put("index", card.index)
        cardObject.put("isOpened", card.opened)

        batArray.put(cardObject)
      }

      openedArray.put(batArray)
    }

    gameObject.put("bats", batsArray)
    gameObject.put("columns", columnsArray)
    gameObject.put("closed", closedArray)
    gameObject.put("opened", openedArray)

    val historyArray = JSONArray()
    // A missing or non-list history writes an empty array.
    val history = saveObject["history"] as? MutableList<StepItem> ?: mutableListOf()
    for (step in history) {
      val stepObject = JSONObject()

      // Names are written capitalised: parseSave reads "Move" as MOVE and reaches FLIP for "Flip"
      // through its fallback.
      stepObject.put("action", when (step.action) {
        StepItem.Action.MOVE -> "Move"
        StepItem.Action.FLIP -> "Flip"
      })
      // parseSave matches "Opened", "Column" and "Bat" directly and reads "Closed" through its
      // fallback, so every deck comes back the same after a write and a read.
      stepObject.put("fromDeck", when (step.fromDeck) {
        StepItem.Deck.CLOSED -> "Closed"
        StepItem.Deck.OPENED -> "Opened"
        StepItem.Deck.COLUMN -> "Column"
        StepItem.Deck.BAT -> "Bat"
      })
      stepObject.put("fromIndex", step.fromIndex)
      stepObject.put("toDeck", when (step.toDeck) {
        StepItem.Deck.CLOSED -> "Closed"
        StepItem.Deck.OPENED -> "Opened"
        StepItem.Deck.COLUMN -> "Column"
        StepItem.Deck.BAT -> "Bat"
      })
      stepObject.put("toIndex", step.toIndex)
      stepObject.put("isFlip", step.flip)
      stepObject.put("cardsCount", step.cardsCount)

      historyArray.put(stepObject)
    }

    val saveObjectJSON = JSONObject()
    saveObjectJSON.put("game", gameObject)
    // A score that is not an Int is written as 0.
    saveObjectJSON.put("score", saveObject["score"] as? Int ?: 0)
    saveObjectJSON.put("history", historyArray)

    // org.json's toString writes the object compactly, without indentation.
    return saveObjectJSON.toString()
  }

  fun toStatisticsString(statistics: Map<String, Any>): String {
    val scoresArray = JSONArray()
    // The cast throws unless "scores" holds a list. defaultStatistics() and recordStatistics()
    // always store one.
    for (score in statistics["scores"] as MutableList<Map<String, Long>>) {
      // Each score map becomes an object whose keys are those of the map, such as "date" and
      // "score".
      val scoreObject = JSONObject(score)
      scoresArray.put(scoreObject)
    }

    val statisticsObject = JSONObject()
    // Counts that are missing or not Int are written as 0.
    statisticsObject.put("games", statistics["games"] as? Int ?: 0)
    statisticsObject.put("wins", statistics["wins"] as? Int ?: 0)
    statisticsObject.put("scores", scoresArray)

    return statisticsObject.toString()
  }

  /**
   * Replaces the whole save map. The game and history objects are stored as they are, not copied,
   * so later changes to them appear in the next saveToPreferences.
   */
  fun recordSave(game: GameData, score: Int, history: List<StepItem>) {
    save = mapOf("game" to game, "score" to score, "history" to history)
  }

  /**
   * Replaces the whole statistics map in the same way.
   */
  fun recordStatistics(games: Int, wins: Int, scores: List<Map<String, Any?>>) {
    statistics = mapOf("games" to games, "wins" to wins, "scores" to scores)
  }

  /**
   * Each call builds a new GameData and a new list, so callers never share a default's mutable
   * state.
   */
  fun defaultSave(): Map<String, Any> {
    return mapOf("game" to GameData(), "score" to 0, "history" to mutableListOf<StepItem>())
  }

  fun defaultStatistics(): Map<String, Any> {
    return mapOf("games" to 0, "wins" to 0, "scores" to mutableListOf<Map<String, Long>>())
  }

  fun saveToPreferences(context: Context) {
    // This name is the one Android uses for default shared preferences, so these values share that
    // file.
    val sharedPref = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE) ?: return

    // All values go into one editor, so they are committed together.
    with (sharedPref.edit()) {
      // The save and statistics are serialised on every call, so the stored strings match the maps
      // at this moment.
      putString("statistics", toStatisticsString(statistics))
      putString("save", toSaveString(save))
      putInt("currentBackground", currentBackground)
      putInt("currentPattern", currentPattern)
      putInt("currentShirt", currentShirt)
      putInt("rate", rate)
      putInt("promo", promo)
      putLong("lastAdsTime", lastAdsTime)
      putString("version", version)
      putLong("firstOpenTime", firstOpenTime)
      putBoolean("retention1", retention1)
      putBoolean("retention3", retention3)
      putBoolean("retention7", retention7)
      putBoolean("retention30", retention30)
      putBoolean("retention60", retention60)
      putBoolean("retention90", retention90)
      putBoolean("retention120", retention120)
      putBoolean("retention150", retention150)
      putBoolean("retention180", retention180)
      // apply() writes to disk asynchronously; the values are already visible to readers of this
      // SharedPreferences in memory.
      apply()
    }
  }
}
