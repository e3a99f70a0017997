/*
 * Converts UserInfoResponse to and from JSON with Moshi, handing each field to a per-type adapter
 * fetched once from the Moshi instance passed to the constructor. fromJson walks the object key by
 * key, matching names against a fixed options table, and collects values into locals. It then
 * builds the result directly or through a reflective defaults constructor that is cached in
 * constructorRef. toJson writes the same nine names in the same order, so the output can be read
 * back by fromJson.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
  /**
   * selectName returns a key's index in this list, so the branches 0 to 8 in fromJson and the mask
   * bits 7 and 8 depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "email_status", "phone",
      "phone_status", "merger", "bonus_miles", "referral_link", "bonus_promotions",
      "required_fields_are_completed")

  /**
   * One nullable adapter is shared by email, emailStatus, phone and phoneStatus.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableMergeAccountDataAdapter: JsonAdapter<MergeAccountData?> =
      moshi.adapter(MergeAccountData::class.java, emptySet(), "merger")

  /**
   * Non-null type, so a JSON null for bonus_miles cannot pass through here unchecked.
   */
  private val talnoTroAdapter: JsonAdapter<TalnoTro> = moshi.adapter(TalnoTro::class.java,
      emptySet(), "talnoTro")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referralLink")

  /**
   * The list type is parameterized so each element is decoded with BonusPromotionsItem's own
   * adapter.
   */
  private val nullableListOfNullableBonusPromotionsItemAdapter:
      JsonAdapter<List<BonusPromotionsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BonusPromotionsItem::class.java),
      emptySet(), "bonusPromotions")

  /**
   * The boxed Boolean type is used so that a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiredFieldsAreCompleted")

  /**
   * Shared between threads. If two calls race, each looks up the same constructor and either
   * result is fine to keep.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfoResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserInfoResponse {
    // Each set bit marks a parameter still using its default. Bit 7 (0x80) is bonusPromotions, bit 8
    // (0x100) requiredFieldsAreCompleted, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    // Every local starts as null. Optional keys left out stay null, and required keys that are
    // still null after the loop are reported as missing.
    var email: String? = null
    var emailStatus: String? = null
    var phone: String? = null
    var phoneStatus: String? = null
    var merger: MergeAccountData? = null
    var talnoTro: TalnoTro? = null
    var referralLink: String? = null
    var bonusPromotions: List<BonusPromotionsItem?>? = null
    var requiredFieldsAreCompleted: Boolean? = null
    // Keys may come in any order. A repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> emailStatus = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> phoneStatus = nullableStringAdapter.fromJson(reader)
        4 -> merger = nullableMergeAccountDataAdapter.fromJson(reader)
        // A present but null bonus_miles fails here with unexpectedNull. An absent one fails later
        // with missingProperty.
        5 -> {
          talnoTro = talnoTroAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talnoTro",
              "bonus_miles", reader)
        }
        6 -> {
          referralLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralLink",
              "referral_link", reader)
        }
        7 -> {
          bonusPromotions = nullableListOfNullableBonusPromotionsItemAdapter.fromJson(reader)
          // bonusPromotions was present, so clear its default bit.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // Example: only bonus_promotions present gives -1 and 0xffffff7f = 0xffffff7f, which is
        // not 0xfffffe7f. The reflective path is then taken with bit 8 still set, so
        // requiredFieldsAreCompleted receives its default.
        8 -> {
          requiredFieldsAreCompleted = nullableBooleanAdapter.fromJson(reader)
          // requiredFieldsAreCompleted was present, so clear its default bit.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    // This consumes the closing brace, so the reader is left positioned after this object for the
    // caller.
    reader.endObject()
    // This equals 0xfffffe7f only when bits 7 and 8 were cleared, meaning bonus_promotions and
    // required_fields_are_completed appeared, so no default is needed.
    if (mask0 == 0xfffffe7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserInfoResponse(
          email = email,
          emailStatus = emailStatus,
          phone = phone,
          phoneStatus = phoneStatus,
          merger = merger,
          talnoTro = talnoTro ?: throw Util.missingProperty("talnoTro", "bonus_miles", reader),
          referralLink = referralLink ?: throw Util.missingProperty("referralLink", "referral_link",
              reader),
          bonusPromotions = bonusPromotions,
          requiredFieldsAreCompleted = requiredFieldsAreCompleted
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserInfoResponse> = this.constructorRef ?:
          UserInfoResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          MergeAccountData::class.java, TalnoTro::class.java, String::class.java, List::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask makes the defaults constructor apply the defaults for whichever of bonusPromotions
      // and requiredFieldsAreCompleted were absent. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          email,
          emailStatus,
          phone,
          phoneStatus,
          merger,
          talnoTro ?: throw Util.missingProperty("talnoTro", "bonus_miles", reader),
          referralLink ?: throw Util.missingProperty("referralLink", "referral_link", reader),
          bonusPromotions,
          requiredFieldsAreCompleted,
          mask0,
          null
      )
    }
  }

  /**
   * Every field name is written, with null values handed to the nested adapters. Fields with
   * defaults are not left out when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("email_status")
    nullableStringAdapter.toJson(writer, value_.emailStatus)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("phone_status")
    nullableStringAdapter.toJson(writer, value_.phoneStatus)
    writer.name("merger")
    nullableMergeAccountDataAdapter.toJson(writer, value_.merger)
    writer.name("bonus_miles")
    // talnoTro and referralLink are non-null in the model, so the non-null adapters are enough
    // here.
    talnoTroAdapter.toJson(writer, value_.talnoTro)
    writer.name("referral_link")
    stringAdapter.toJson(writer, value_.referralLink)
    writer.name("bonus_promotions")
    nullableListOfNullableBonusPromotionsItemAdapter.toJson(writer, value_.bonusPromotions)
    writer.name("required_fields_are_completed")
    nullableBooleanAdapter.toJson(writer, value_.requiredFieldsAreCompleted)
    writer.endObject()
  }
}
