/*
 * Feeds an AdapterView such as a ListView with category rows: each element of the Object array
 * given to the constructor is read as a map whose "Category Name", "Item Count" and "CategoryID"
 * entries are Strings. getView inflates a row or reuses a recycled one through the ViewHolder kept
 * as its tag. It then replaces the title with a localized string when the CategoryID is a key of
 * the static catName table. That table is filled once by the static block and is shared by every
 * instance and readable from other classes. The count text is written to a view that is hidden
 * when the row is inflated, and the icon is hidden on every bind.
 */
package com.dordetor.core.category;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseAdapter supplies the observer plumbing, and this subclass only provides the count, item
 * lookup, positional ids and row views. The array given to the constructor is kept by reference,
 * not copied, so element changes show on the next getView; nothing here calls
 * notifyDataSetChanged.
 */
public class CategoryActivityAdapter extends BaseAdapter {

	/**
	 * Set by the constructor from the adapter's own Activity.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Maps a category ID string to a string resource ID. Being static, it is filled once at class
	 * initialization and every adapter reads the same entries. final fixes only the reference: the
	 * public HashMap can still be changed by other code and is not synchronized. Lookups use
	 * String.equals, so "26" matches but "026" or " 26" does not. A key put twice would keep only
	 * the later value, and several different keys here share one resource, so equal titles can
	 * come from different IDs.
	 */
	public static final Map<String, Integer> catName = new HashMap<>();
	/**
	 * Row data exactly as passed in; null is allowed and getCount reports it as zero rows. getView
	 * expects each element to be a HashMap<String, Object> whose three entries of interest hold
	 * Strings.
	 */
	private Object[] categoryObj;
	/**
	 * Context used by getView to turn resource IDs into text; the string is resolved on each bind,
	 * so it follows this Activity's configuration at that moment.
	 */
	private Activity _instance;
	
	static {
		
		// The static block runs once, before any constructor, and the order of the puts has no
		// effect because HashMap finds entries by key hash. This first group maps to cat_art_
		// resources; a row with CategoryID "26" is titled from R.string.cat_art_stamps.
		catName.put("1339",R.string.cat_art_anime_collectibles);
		catName.put("23",R.string.cat_art_antiques);
		catName.put("24",R.string.cat_art_arts);
		catName.put("25",R.string.cat_art_asian_arts);
		catName.put("816",R.string.cat_art_badges);
		catName.put("280",R.string.cat_art_bank_note);
		catName.put("627",R.string.cat_art_brand_tag);
		catName.put("1011",R.string.cat_art_brass_bronze);
		catName.put("828",R.string.cat_art_brooch);
		catName.put("759",R.string.cat_art_cans_bottles);
		catName.put("30",R.string.cat_art_clock_watches);
		catName.put("27",R.string.cat_art_coins);
		catName.put("454",R.string.cat_art_craft);
		catName.put("526", R.string.cat_art_figurines_dolls);
		catName.put("684", R.string.cat_art_fossils);
		catName.put("903", R.string.cat_art_fridge_magnets);
		catName.put("34", R.string.cat_art_furniture);
		catName.put("31", R.string.cat_art_glass);
		catName.put("32", R.string.cat_art_hand_crafted_arts);
		catName.put("469", R.string.cat_art_key_chain);
		catName.put("1365", R.string.cat_art_lighter);
		catName.put("996", R.string.cat_art_matches_boxes);
		catName.put("33", R.string.cat_art_metalware);
		catName.put("500", R.string.cat_art_miniatures);
		catName.put("312", R.string.cat_art_misc_collectibles);
		catName.put("626", R.string.cat_art_others);
		catName.put("834", R.string.cat_art_painting);
		catName.put("1050", R.string.cat_art_paper_bag);
		catName.put("802", R.string.cat_art_phone_card);
		catName.put("29", R.string.cat_art_porcelain);
		catName.put("792", R.string.cat_art_postcard);
		catName.put("482", R.string.cat_art_poster);
		catName.put("28", R.string.cat_art_pottery);
		catName.put("997", R.string.cat_art_rocks_stones);
		catName.put("1094", R.string.cat_art_sports_racket);
		catName.put("26", R.string.cat_art_stamps);
		catName.put("999", R.string.cat_art_stickers);
		catName.put("818", R.string.cat_art_thailand_buddhism_amulet);
		catName.put("307", R.string.cat_art_trading_card_games);
		catName.put("336", R.string.cat_art_trading_cards);
		catName.put("829", R.string.cat_art_watercolour);
		catName.put("308", R.string.cat_art_writing_instruments);
		
		// Two keys with cat_craft_ resources; CategoryID "1514" produces the text of
		// R.string.cat_craft_clay.
		catName.put("1514", R.string.cat_craft_clay);
		catName.put("1473", R.string.cat_craft_crocheting_knitting);
		
		// The cat_stamps_ keys, for example "466" to R.string.cat_stamps_others. They are separate
		// from "26", which the art group maps to cat_art_stamps, so those IDs can show different
		// titles.
		catName.put("462",R.string.cat_stamps_africa);
		catName.put("1252",R.string.cat_stamps_antique);
		catName.put("549",R.string.cat_stamps_art_covers);
		catName.put("459",R.string.cat_stamps_asia);
		catName.put("795",R.string.cat_stamps_china);
		catName.put("460",R.string.cat_stamps_europe);
		catName.put("461",R.string.cat_stamps_first_day_covers);
		catName.put("467",R.string.cat_stamps_malaysia);
		catName.put("465",R.string.cat_stamps_middle_east);
		catName.put("464",R.string.cat_stamps_north_america);
		catName.put("466",R.string.cat_stamps_others);
		catName.put("463",R.string.cat_stamps_south_america);
		catName.put("468",R.string.cat_stamps_tropical);
		catName.put("1226",R.string.cat_stamps_worldwide_mix);
		
		// The cat_cards_ keys; "906" resolves to R.string.cat_cards_others.
		catName.put("528",R.string.cat_cards_harry_potter);
		catName.put("907", R.string.cat_cards_magic_the_gathering);
		catName.put("906", R.string.cat_cards_others);
		catName.put("337", R.string.cat_cards_pokemon);
		catName.put("773", R.string.cat_cards_yugioh_card);
		
		// The cat_b2b_ keys; "272" gives cat_b2b_business, a different resource from "44", which
		// the books group maps to cat_books_business.
		catName.put("1292",R.string.cat_b2b_agriculture);
		catName.put("272",R.string.cat_b2b_business);
		catName.put("687",R.string.cat_b2b_business_opportunities);
		catName.put("1501",R.string.cat_b2b_chemical);
		catName.put("1685",R.string.cat_b2b_cleaning_equipment);
		catName.put("1521",R.string.cat_b2b_f_b_furniture);
		catName.put("273",R.string.cat_b2b_factory_surplus);
		catName.put("426",R.string.cat_b2b_heavy_equipment);
		catName.put("417",R.string.cat_b2b_industrial_products);
		catName.put("1502",R.string.cat_b2b_laboratory_equipment);
		catName.put("275",R.string.cat_b2b_machinery);
		catName.put("1033",R.string.cat_b2b_material_handling);
		catName.put("274",R.string.cat_b2b_office_equipment);
		catName.put("852",R.string.cat_b2b_office_furniture);
		catName.put("412",R.string.cat_b2b_others);
		catName.put("788",R.string.cat_b2b_paper);
		catName.put("625",R.string.cat_b2b_printing);
		catName.put("276", R.string.cat_b2b_raw_materials);
		catName.put("686", R.string.cat_b2b_recycle_goods_assets);
		catName.put("411",R.string.cat_b2b_services);
		catName.put("1223",R.string.cat_b2b_stock_shares);
		
		// Four keys with cat_office_eq_ resources, such as "346" to
		// cat_office_eq_general_equipment; the later cat_office_equipment_ block uses different
		// resource names.
		catName.put("347",R.string.cat_office_eq_consumables);
		catName.put("346",R.string.cat_office_eq_general_equipment);
		catName.put("397",R.string.cat_office_eq_pen);
		catName.put("486",R.string.cat_office_eq_photostat_machine);
		
		// A single key, "1518", with its own resource.
		catName.put("1518",R.string.cat_printing_presses);
		
		// A single key, "1467", mapped to R.string.cat_raw_soap.
		catName.put("1467",R.string.cat_raw_soap);
		
		// The cat_baby_ keys, with "1284" giving cat_baby_others. The last put in this group uses
		// a cat_nursery_ resource, so blank lines do not strictly separate prefixes.
		catName.put("1279",R.string.cat_baby_bathing_skincare);
		catName.put("1280",R.string.cat_baby_bedding);
		catName.put("1278",R.string.cat_baby_diapering);
		catName.put("1277",R.string.cat_baby_feeding);
		catName.put("1283",R.string.cat_baby_furniture);
		catName.put("1281",R.string.cat_baby_gear);
		catName.put("1485",R.string.cat_baby_nursery_decor);
		catName.put("1284",R.string.cat_baby_others);
		catName.put("1276",R.string.cat_baby_strollers_prams);
		catName.put("1486",R.string.cat_nursery_night_lights);

		// Mostly cat_beauty_ resources, ending with two cat_health_ ones. "1022" maps to
		// cat_beauty_bird_nest, which is a separate resource from the cat_health_medical_bird_nest
		// used by "1145".
		catName.put("1140",R.string.cat_beauty_bath_body);
		catName.put("1022",R.string.cat_beauty_bird_nest);
		catName.put("227",R.string.cat_beauty_cosmetic);
		catName.put("638",R.string.cat_beauty_eye_care);
		catName.put("1509",R.string.cat_beauty_facial_care);
		catName.put("1491",R.string.cat_beauty_foot_care);
		catName.put("623",R.string.cat_beauty_hair_care);
		catName.put("222",R.string.cat_beauty_health_wellness);
		catName.put("862",R.string.cat_beauty_kids);
		catName.put("1141",R.string.cat_beauty_makeup_tools);
		catName.put("350",R.string.cat_beauty_medical);
		catName.put("1029",R.string.cat_beauty_nail_care);
		catName.put("1139",R.string.cat_beauty_oral_lips_care);
		catName.put("224",R.string.cat_beauty_perfumes);
		catName.put("811",R.string.cat_beauty_personal_care);
		catName.put("1199",R.string.cat_beauty_services);
		catName.put("1184",R.string.cat_beauty_shaver);
		catName.put("228",R.string.cat_beauty_skin_care);
		catName.put("890",R.string.cat_beauty_spa_treatment);
		catName.put("229",R.string.cat_beauty_wedding);
		catName.put("410",R.string.cat_health_others);
		catName.put("636",R.string.cat_health_relaxation_device);

		// Mixed prefixes for perfumes, services and skin; "1203" resolves to
		// R.string.cat_services_facial.
		catName.put("953",R.string.cat_perfumes_for_all);
		catName.put("226",R.string.cat_perfumes_for_her);
		catName.put("225",R.string.cat_perfumes_for_him);
		catName.put("1203",R.string.cat_services_facial);
		catName.put("1200",R.string.cat_services_hair_do);
		catName.put("1201",R.string.cat_services_make_up);
		catName.put("1202",R.string.cat_services_manicure_pedicure);
		catName.put("1506",R.string.cat_skin_lightening_cream);
		catName.put("1513",R.string.cat_skin_masks_peels);

		// The cat_books_ keys; a row with CategoryID "650" is titled from R.string.cat_books_misc.
		catName.put("925",R.string.cat_books_almanac);
		catName.put("881",R.string.cat_books_animal);
		catName.put("965",R.string.cat_books_art);
		catName.put("46",R.string.cat_books_audio_books);
		catName.put("952",R.string.cat_books_autobiography);
		catName.put("43",R.string.cat_books_bestseller);
		catName.put("44",R.string.cat_books_business);
		catName.put("387",R.string.cat_books_children);
		catName.put("893",R.string.cat_books_classic);
		catName.put("356",R.string.cat_books_comics);
		catName.put("47",R.string.cat_books_computers_it);
		catName.put("1117",R.string.cat_books_diary);
		catName.put("683",R.string.cat_books_dictionary);
		catName.put("1124",R.string.cat_books_drama);
		catName.put("775",R.string.cat_books_ebooks);
		catName.put("1040",R.string.cat_books_encyclopedia);
		catName.put("441",R.string.cat_books_engineering);
		catName.put("50",R.string.cat_books_entertainment);
		catName.put("1301",R.string.cat_books_feng_shui);
		catName.put("371",R.string.cat_books_fiction);
		catName.put("857",R.string.cat_books_finance_investment);
		catName.put("1025",R.string.cat_books_games_sports);
		catName.put("860",R.string.cat_books_graphic_design);
		catName.put("1091",R.string.cat_books_guide_book);
		catName.put("880",R.string.cat_books_health_mind_body);
		catName.put("863",R.string.cat_books_historical);
		catName.put("1302",R.string.cat_books_horoscope);
		catName.put("978",R.string.cat_books_humour);
		catName.put("1441",R.string.cat_books_islam_spirituality);
		catName.put("49",R.string.cat_books_journal);
		catName.put("858",R.string.cat_books_law);
		catName.put("355",R.string.cat_books_literature);
		catName.put("48",R.string.cat_books_magazine);
		catName.put("650",R.string.cat_books_misc);
		catName.put("892",R.string.cat_books_mother_baby);
		catName.put("1126",R.string.cat_books_non_fiction);
		catName.put("756",R.string.cat_books_novel);
		catName.put("883",R.string.cat_books_plants);
		catName.put("910",R.string.cat_books_political);
		catName.put("859",R.string.cat_books_programming);
		catName.put("909",R.string.cat_books_psychology);
		catName.put("1048",R.string.cat_books_reader_digest);
		catName.put("831",R.string.cat_books_recipes);
		catName.put("1143",R.string.cat_books_religion);
		catName.put("406",R.string.cat_books_self_improvement);
		catName.put("1125",R.string.cat_books_social_sciences);
		catName.put("301",R.string.cat_books_stationery);
		catName.put("45",R.string.cat_books_textbooks);
		catName.put("309",R.string.cat_books_travel_book);
		catName.put("900",R.string.cat_books_war_military);
		catName.put("894",R.string.cat_books_western);

		// Three more cat_art_ keys placed after the books group, such as "966" to cat_art_art.
		// Because entries are not kept together by prefix, searching the whole block for a key
		// before adding one is the only way to find an existing value.
		catName.put("966", R.string.cat_art_art);
		catName.put("967", R.string.cat_art_metal_iron_art);
		catName.put("968", R.string.cat_art_wood_art);

		// cat_children_ keys, followed from "495" by cat_fiction_ keys in the same run. The
		// different indentation of the later lines has no effect.
		catName.put("1475",R.string.cat_children_activity);
		catName.put("1479",R.string.cat_children_art_craft);
		catName.put("1477",R.string.cat_children_board_books);
		catName.put("902",R.string.cat_children_children_teen);
		catName.put("1476",R.string.cat_children_junior_preference);
		catName.put("901",R.string.cat_children_mysteries_detective);
		catName.put("1478", R.string.cat_children_play_sound);
        catName.put("495",R.string.cat_fiction_adventure);
        catName.put("854",R.string.cat_fiction_contemporary);
        catName.put("851",R.string.cat_fiction_criminal);
        catName.put("954",R.string.cat_fiction_fantasy);
        catName.put("527",R.string.cat_fiction_mystery);
        catName.put("372",R.string.cat_fiction_romance);
        catName.put("494",R.string.cat_fiction_science);
        catName.put("1225",R.string.cat_fiction_spy);
        catName.put("850",R.string.cat_fiction_thriller_horror);

		// Four cat_magazine_ keys; "817" gives cat_magazine_others.
		catName.put("290",R.string.cat_magazine_computer);
		catName.put("289",R.string.cat_magazine_entertainment);
		catName.put("288",R.string.cat_magazine_management);
		catName.put("817",R.string.cat_magazine_others);

		// The cat_camera_ keys; "1160" gives cat_camera_general and "1342" gives
		// cat_camera_photo_frame.
		catName.put("1153",R.string.cat_camera_accessories);
		catName.put("1155",R.string.cat_camera_bags_cases_straps);
		catName.put("1166",R.string.cat_camera_battery);
		catName.put("1161",R.string.cat_camera_binoculars_telescopes);
		catName.put("1164",R.string.cat_camera_camcorder_equipment);
		catName.put("1156",R.string.cat_camera_camcorders);
		catName.put("1162",R.string.cat_camera_darkroom_equipment);
		catName.put("1148",R.string.cat_camera_digital_cameras);
		catName.put("1167",R.string.cat_camera_film);
		catName.put("1147",R.string.cat_camera_film_cameras);
		catName.put("1158",R.string.cat_camera_flashes);
		catName.put("1160",R.string.cat_camera_general);
		catName.put("1151",R.string.cat_camera_lenses_filters);
		catName.put("1152",R.string.cat_camera_lighting_studio_equipment);
		catName.put("1157",R.string.cat_camera_photo_album);
		catName.put("1342",R.string.cat_camera_photo_frame);
		catName.put("1165",R.string.cat_camera_photo_printer);
		catName.put("1321",R.string.cat_camera_photographs);
		catName.put("1163",R.string.cat_camera_polaroid);
		catName.put("1159",R.string.cat_camera_tripods);
		catName.put("1154",R.string.cat_camera_vintage_collectible);

		// Two cat_digital_ keys, "1150" and "1149".
		catName.put("1150",R.string.cat_digital_digital_slr);
		catName.put("1149",R.string.cat_digital_point_shoot);

		// Two cat_photo_ keys. "1343" maps to cat_photo_photo_frame, which is distinct from the
		// photo frame resources used for "1342", "1176" and "733".
		catName.put("1344",R.string.cat_photo_digital_photo_frame);
		catName.put("1343",R.string.cat_photo_photo_frame);

		// The cat_transport_ keys; "35" resolves to cat_transport_cars and "278" to
		// cat_transport_bicycle.
		catName.put("278",R.string.cat_transport_bicycle);
		catName.put("39",R.string.cat_transport_boats);
		catName.put("855",R.string.cat_transport_car_alarm_system);
		catName.put("1119",R.string.cat_transport_car_care);
		catName.put("1195",R.string.cat_transport_car_loan);
		catName.put("604",R.string.cat_transport_car_magazine_books);
		catName.put("471",R.string.cat_transport_car_number_plate);
		catName.put("1523",R.string.cat_transport_car_services);
		catName.put("879",R.string.cat_transport_car_sport_steering);
		catName.put("1000",R.string.cat_transport_car_stickers);
		catName.put("35",R.string.cat_transport_cars);
		catName.put("458",R.string.cat_transport_in_car_entertainment);
		catName.put("37",R.string.cat_transport_motorcycles);
		catName.put("791",R.string.cat_transport_oil_lubricant);
		catName.put("605",R.string.cat_transport_others);
		catName.put("36",R.string.cat_transport_parts_accessories);
		catName.put("1507",R.string.cat_transport_personal_watercraft);
		catName.put("992", R.string.cat_transport_transport_mover_services);
		catName.put("38",R.string.cat_transport_van);
		catName.put("41", R.string.cat_transport_vintage_collect_cars);
		catName.put("1296", R.string.cat_transport_window_tinting);
		catName.put("1013", R.string.cat_transport_windscreen);

		// Three cat_bicycle_ keys. "958" is cat_bicycle_bicycle, a separate resource from those
		// used for "278" and "1462".
		catName.put("958",R.string.cat_bicycle_bicycle);
		catName.put("1527",R.string.cat_bicycle_bicycle_accessories);
		catName.put("959",R.string.cat_bicycle_mountain_bike);

		// The cat_cars_ keys; "592" gives cat_cars_others.
		catName.put("577", R.string.cat_cars_alfa_romeo);
		catName.put("576", R.string.cat_cars_audi);
		catName.put("589", R.string.cat_cars_austin);
		catName.put("571", R.string.cat_cars_bmw);
		catName.put("1300", R.string.cat_cars_chery);
		catName.put("1014", R.string.cat_cars_chevrolet);
		catName.put("585", R.string.cat_cars_citreon);
		catName.put("581", R.string.cat_cars_daihatsu);
		catName.put("597", R.string.cat_cars_ferrari);
		catName.put("584", R.string.cat_cars_fiat);
		catName.put("567", R.string.cat_cars_ford);
		catName.put("578", R.string.cat_cars_honda);
		catName.put("579", R.string.cat_cars_hyundai);
		catName.put("586", R.string.cat_cars_isuzu);
		catName.put("582", R.string.cat_cars_kia);
		catName.put("1480", R.string.cat_cars_lexus);
		catName.put("1213", R.string.cat_cars_mahindra);
		catName.put("573", R.string.cat_cars_mazda);
		catName.put("575", R.string.cat_cars_mercedes);
		catName.put("591", R.string.cat_cars_mitsubishi);
		catName.put("1060", R.string.cat_cars_naza);
		catName.put("572", R.string.cat_cars_nissan);
		catName.put("587", R.string.cat_cars_opel);
		catName.put("592", R.string.cat_cars_others);
		catName.put("570", R.string.cat_cars_perodua);
		catName.put("588", R.string.cat_cars_peugeot);
		catName.put("596", R.string.cat_cars_porsche);
		catName.put("568", R.string.cat_cars_proton);
		catName.put("583", R.string.cat_cars_renault);
		catName.put("600", R.string.cat_cars_rolls_royce);
		catName.put("595", R.string.cat_cars_rover);
		catName.put("594", R.string.cat_cars_saab);
		catName.put("1061", R.string.cat_cars_ssangyong);
		catName.put("599", R.string.cat_cars_subaru);
		catName.put("598", R.string.cat_cars_suzuki);
		catName.put("569", R.string.cat_cars_toyota);
		catName.put("593", R.string.cat_cars_volkswagon);
		catName.put("574", R.string.cat_cars_volvo);

		// Mixed cat_in_car_, cat_motorcycles_ and cat_oil_ keys; "895" resolves to
		// cat_motorcycles_motorcycles.
		catName.put("1218", R.string.cat_in_car_amplifier);
		catName.put("1219", R.string.cat_in_car_in_car_entertainment);
		catName.put("896", R.string.cat_motorcycles_accessories);
		catName.put("897", R.string.cat_motorcycles_alarm_system);
		catName.put("1026", R.string.cat_motorcycles_helmet);
		catName.put("895", R.string.cat_motorcycles_motorcycles);
		catName.put("964", R.string.cat_oil_additive);
		catName.put("962", R.string.cat_oil_oil_lubricant);

		// The cat_parts_ keys; "520" gives cat_parts_other_parts.
		catName.put("513",R.string.cat_parts_absorbers_springs);
		catName.put("622",R.string.cat_parts_air_filter);
		catName.put("518",R.string.cat_parts_air_fuel_delivery);
		catName.put("814",R.string.cat_parts_air_ionizer_cleaner);
		catName.put("1700",R.string.cat_parts_apparel_merchandise);
		catName.put("1688",R.string.cat_parts_batteries_cables);
		catName.put("1097",R.string.cat_parts_canopy);
		catName.put("519",R.string.cat_parts_chassis_suspension);
		catName.put("517",R.string.cat_parts_engines_components);
		catName.put("522",R.string.cat_parts_exterior_body);
		catName.put("798",R.string.cat_parts_fuel_catalyst);
		catName.put("524",R.string.cat_parts_gauges_electronics);
		catName.put("523",R.string.cat_parts_lighting);
		catName.put("520",R.string.cat_parts_other_parts);
		catName.put("1066",R.string.cat_parts_performance_improvement);
		catName.put("1065",R.string.cat_parts_racing_equipment);
		catName.put("511",R.string.cat_parts_rims_tyres);
		catName.put("521",R.string.cat_parts_seats_interiors);
		catName.put("1269",R.string.cat_parts_steering_wheel_lock);
		catName.put("1286",R.string.cat_parts_vehicle_fuel_saver);

		// A single key, "1512", mapped to cat_personal_accessories_gear.
		catName.put("1512",R.string.cat_personal_accessories_gear);

        // The cat_computer_software_ keys, with "53" to cat_computer_software_software. The
        // eight-space indentation is formatting only.
        catName.put("80",R.string.cat_computer_software_accessories);
        catName.put("729",R.string.cat_computer_software_bluetooth);
        catName.put("487",R.string.cat_computer_software_computer_storage);
        catName.put("680",R.string.cat_computer_software_cooling_component_accessories);
        catName.put("681",R.string.cat_computer_software_cutting_plotter);
        catName.put("55",R.string.cat_computer_software_domain_name);
        catName.put("1042",R.string.cat_computer_software_furniture);
        catName.put("342",R.string.cat_computer_software_game);
        catName.put("722",R.string.cat_computer_software_hard_disk);
        catName.put("52",R.string.cat_computer_software_hardware);
        catName.put("763",R.string.cat_computer_software_notebook);
        catName.put("56",R.string.cat_computer_software_pdas);
        catName.put("399",R.string.cat_computer_software_projector);
        catName.put("611",R.string.cat_computer_software_refurbished);
        catName.put("396",R.string.cat_computer_software_scanner);
        catName.put("848",R.string.cat_computer_software_server_rack);
        catName.put("54",R.string.cat_computer_software_services);
        catName.put("53",R.string.cat_computer_software_software);
        catName.put("1367",R.string.cat_computer_software_tablet);
        catName.put("661",R.string.cat_computer_software_tv_video_card);
        catName.put("348",R.string.cat_computer_software_web_cam);
        catName.put("655",R.string.cat_computer_software_wifi_wlan);

		// Four cat_accessories_ keys, such as "377" to cat_accessories_general. The
		// cat_accessories_ prefix recurs in several later groups, but only the key string decides
		// which title a row gets.
		catName.put("801", R.string.cat_accessories_cd_storage);
		catName.put("376", R.string.cat_accessories_data_switch);
		catName.put("377", R.string.cat_accessories_general);
		catName.put("800", R.string.cat_accessories_surge_protector);

		// cat_computer_storage_ keys, with "530" to cat_computer_storage_others, then two
		// cat_domain_name_ keys, "101" and "100".
		catName.put("986", R.string.cat_computer_storage_1_hard_disk_enclosure);
		catName.put("985", R.string.cat_computer_storage_1_8_hard_disk_enclosure);
		catName.put("660", R.string.cat_computer_storage_2_5_hard_disk_enclosure);
		catName.put("658", R.string.cat_computer_storage_3_5_hard_disk_enclosure);
		catName.put("668", R.string.cat_computer_storage_5_25_cd_dvd_external_case);
		catName.put("1263", R.string.cat_computer_storage_blu_ray);
		catName.put("659", R.string.cat_computer_storage_card_reader);
		catName.put("529", R.string.cat_computer_storage_cd_media);
		catName.put("868", R.string.cat_computer_storage_dvd_media);
		catName.put("727", R.string.cat_computer_storage_dvd_rom);
		catName.put("728", R.string.cat_computer_storage_dvd_rw);
		catName.put("565", R.string.cat_computer_storage_flash_memory);
		catName.put("1471", R.string.cat_computer_storage_hdd_docking);
		catName.put("530", R.string.cat_computer_storage_others);
		catName.put("566", R.string.cat_computer_storage_usb_pen_thumb_drive);
		catName.put("101", R.string.cat_domain_name_international);
		catName.put("100", R.string.cat_domain_name_malaysia);

		// Five cat_game_ keys; "345" maps to cat_game_accessories.
		catName.put("345", R.string.cat_game_accessories);
		catName.put("477", R.string.cat_game_game_pad);
		catName.put("343", R.string.cat_game_joystick);
		catName.put("616", R.string.cat_game_prepaid_card);
		catName.put("344", R.string.cat_game_racing_wheel);

		// The cat_hard_disk_ keys; "1487" gives cat_hard_disk_solid_state_drives.
		catName.put("1312",R.string.cat_hard_disk_2_5_portable_hard_disk);
		catName.put("1315",R.string.cat_hard_disk_3_5_external_hard_disk);
		catName.put("723",R.string.cat_hard_disk_ide_hard_disk);
		catName.put("726",R.string.cat_hard_disk_notebook_hard_disk);
		catName.put("724",R.string.cat_hard_disk_sata_hard_disk);
		catName.put("725",R.string.cat_hard_disk_scsi_hard_disk);
		catName.put("1487",R.string.cat_hard_disk_solid_state_drives);

		// Four keys with cat_ide_ and cat_sata_ resources, for example "1307" to cat_sata_2_5.
		catName.put("1310", R.string.cat_ide_2_5);
		catName.put("1311", R.string.cat_ide_3_5);
		catName.put("1307", R.string.cat_sata_2_5);
		catName.put("1309", R.string.cat_sata_3_5);

		// The cat_hardware_ keys; a row with CategoryID "59" shows
		// R.string.cat_hardware_component.
		catName.put("747",R.string.cat_hardware_barcode_scanner);
		catName.put("370",R.string.cat_hardware_barebone_system);
		catName.put("58",R.string.cat_hardware_cable);
		catName.put("548",R.string.cat_hardware_casing);
		catName.put("59",R.string.cat_hardware_component);
		catName.put("744",R.string.cat_hardware_controller_card);
		catName.put("60",R.string.cat_hardware_cpu);
		catName.put("61",R.string.cat_hardware_drive);
		catName.put("71",R.string.cat_hardware_flat_screen);
		catName.put("442",R.string.cat_hardware_graphic_card);
		catName.put("67",R.string.cat_hardware_input_devices);
		catName.put("57",R.string.cat_hardware_mac_apple);
		catName.put("68",R.string.cat_hardware_memory);
		catName.put("69",R.string.cat_hardware_modem);
		catName.put("70",R.string.cat_hardware_monitors);
		catName.put("72",R.string.cat_hardware_mother_board);
		catName.put("73",R.string.cat_hardware_networking);
		catName.put("75",R.string.cat_hardware_pc_desktop);
		catName.put("311",R.string.cat_hardware_pc_audio_speaker);
		catName.put("1098",R.string.cat_hardware_pc_card);
		catName.put("1020",R.string.cat_hardware_pos_hardware);
		catName.put("507",R.string.cat_hardware_power_supply);
		catName.put("76",R.string.cat_hardware_printer);
		catName.put("77",R.string.cat_hardware_server);
		catName.put("649",R.string.cat_hardware_sound_card);
		catName.put("1006",R.string.cat_hardware_switch_router);
		catName.put("553",R.string.cat_hardware_ups_avr);
		catName.put("672",R.string.cat_hardware_usb_card);
		catName.put("78",R.string.cat_hardware_video_display);
		catName.put("79",R.string.cat_hardware_web_devices);

		// Five cat_cpu_ keys; "484" maps to cat_cpu_cpu.
		catName.put("758",R.string.cat_cpu_amd);
		catName.put("485",R.string.cat_cpu_cooler_heat_sink_fan);
		catName.put("484",R.string.cat_cpu_cpu);
		catName.put("673",R.string.cat_cpu_cpu_accessories);
		catName.put("757",R.string.cat_cpu_intel);

		// The cat_drive_ keys. "62" gives cat_drive_hard_disk, a different resource from the one
		// "722" uses.
		catName.put("1264",R.string.cat_drive_blu_ray);
		catName.put("297",R.string.cat_drive_cd_duplicator);
		catName.put("296",R.string.cat_drive_cd_writer);
		catName.put("295",R.string.cat_drive_cd_rom);
		catName.put("499",R.string.cat_drive_dvd);
		catName.put("564",R.string.cat_drive_dvd_writer);
		catName.put("63",R.string.cat_drive_floppy_drive);
		catName.put("62",R.string.cat_drive_hard_disk);
		catName.put("65",R.string.cat_drive_super_drive);
		catName.put("493",R.string.cat_drive_tape_drive);
		catName.put("64",R.string.cat_drive_zip_drive);

		// Four cat_graphic_card_ keys; "1257" gives cat_graphic_card_isa_others.
		catName.put("1255", R.string.cat_graphic_card_agp);
		catName.put("1257", R.string.cat_graphic_card_isa_others);
		catName.put("1256", R.string.cat_graphic_card_pci);
		catName.put("1254", R.string.cat_graphic_card_pci_e);

		// Four cat_input_devices_ keys; "304" maps to cat_input_devices_mouse.
		catName.put("786",R.string.cat_input_devices_graphic_tablet);
		catName.put("303",R.string.cat_input_devices_keyboard);
		catName.put("304",R.string.cat_input_devices_mouse);
		catName.put("682",R.string.cat_input_devices_mouse_pad);

		// The cat_memory_ keys; "505" resolves to cat_memory_memory_card. The space after the
		// comma on one line is formatting only.
		catName.put("560",R.string.cat_memory_ddr_ram);
		catName.put("947",R.string.cat_memory_ddr2_ram);
		catName.put("1222",R.string.cat_memory_ddr3_ram);
		catName.put("1701", R.string.cat_memory_ddr4_ram);
		catName.put("389",R.string.cat_memory_edo_ram);
		catName.put("505",R.string.cat_memory_memory_card);
		catName.put("391",R.string.cat_memory_notebook_ram);
		catName.put("457",R.string.cat_memory_rdram);
		catName.put("390",R.string.cat_memory_sdram);
		catName.put("1265",R.string.cat_memory_server_ram);

		// Five cat_modem_ keys; "298" gives cat_modem_internal.
		catName.put("807",R.string.cat_modem_adsl);
		catName.put("299",R.string.cat_modem_external);
		catName.put("298",R.string.cat_modem_internal);
		catName.put("315",R.string.cat_modem_pc_card);
		catName.put("300",R.string.cat_modem_usb);

		// The cat_monitors_ keys. "1030" is cat_monitors_lcd_tv, separate from cat_tv_lcd_tv used
		// by "1171".
		catName.put("928", R.string.cat_monitors_tft_monitor);
		catName.put("929", R.string.cat_monitors_lcd_monitor);
		catName.put("1030", R.string.cat_monitors_lcd_tv);
		catName.put("927", R.string.cat_monitors_monitor);
		catName.put("1474", R.string.cat_monitors_monitor_mounts_stands);
		catName.put("1044", R.string.cat_monitors_touch_screen);

		// Three cat_mother_board_ keys; "771" gives cat_mother_board_for_others.
		catName.put("770",R.string.cat_mother_board_for_amd);
		catName.put("769",R.string.cat_mother_board_for_intel);
		catName.put("771",R.string.cat_mother_board_for_others);

		// Two cat_networking_ keys, "1336" and "1335".
		catName.put("1336", R.string.cat_networking_nas);
		catName.put("1335", R.string.cat_networking_networking);

		// Three cat_pc_audio_speaker_ keys, then from "787" the cat_printer_ keys; "423" maps to
		// cat_printer_general.
		catName.put("319", R.string.cat_pc_audio_speaker_sound_card);
		catName.put("317", R.string.cat_pc_audio_speaker_speaker);
		catName.put("318", R.string.cat_pc_audio_speaker_subwoofer);
		catName.put("787", R.string.cat_printer_all_in_one_printer);
		catName.put("1019", R.string.cat_printer_barcode_printer);
		catName.put("618", R.string.cat_printer_color_laserjet_printer);
		catName.put("420", R.string.cat_printer_dot_matrix);
		catName.put("423", R.string.cat_printer_general);
		catName.put("422", R.string.cat_printer_ink);
		catName.put("419", R.string.cat_printer_ink_jet);
		catName.put("421", R.string.cat_printer_ink_refill);
		catName.put("418", R.string.cat_printer_laser_printer);
		catName.put("745", R.string.cat_printer_memory);
		catName.put("621", R.string.cat_printer_original_toner_cartridge);
		catName.put("746", R.string.cat_printer_others);
		catName.put("610", R.string.cat_printer_plotter_line_printer);
		catName.put("1021", R.string.cat_printer_receipt_printer);
		catName.put("607", R.string.cat_printer_toner_refill);
		catName.put("606", R.string.cat_printer_toner_refurbish);

		// Two cat_switch_router_ keys, "1007" wired and "1008" wireless.
		catName.put("1007", R.string.cat_switch_router_wired);
		catName.put("1008", R.string.cat_switch_router_wireless);

		// Two cat_video_display_ keys; "291" gives cat_video_display_general.
		catName.put("291", R.string.cat_video_display_general);
		catName.put("292", R.string.cat_video_display_video_capture);

		// The cat_notebook_ keys; "764" maps to cat_notebook_notebook.
		catName.put("765", R.string.cat_notebook_accessories);
		catName.put("766", R.string.cat_notebook_bag_case);
		catName.put("767", R.string.cat_notebook_battery);
		catName.put("1207", R.string.cat_notebook_docking_station);
		catName.put("764", R.string.cat_notebook_notebook);
		catName.put("1168", R.string.cat_notebook_spare_parts);

		// The cat_pdas_ keys; "550" gives cat_pdas_general.
		catName.put("1175", R.string.cat_pdas_battery);
		catName.put("550", R.string.cat_pdas_general);
		catName.put("102", R.string.cat_pdas_palm_os);
		catName.put("403", R.string.cat_pdas_pocket_pc);
		catName.put("375", R.string.cat_pdas_pocket_viewer);
		catName.put("112", R.string.cat_pdas_psion);
		catName.put("502", R.string.cat_pdas_royal_davinci);
		catName.put("108", R.string.cat_pdas_windows_ce);

		// Twenty consecutive puts sharing one resource prefix. As everywhere in the table, a
		// CategoryID absent from these keys leaves the row's own "Category Name".
		catName.put("535", R.string.cat_palm_os_acer_s10);
		catName.put("1003", R.string.cat_palm_os_lifedrive);
		catName.put("813", R.string.cat_palm_os_m130);
		catName.put("106", R.string.cat_palm_os_palm_3);
		catName.put("105", R.string.cat_palm_os_palm_3c);
		catName.put("558", R.string.cat_palm_os_palm_515);
		catName.put("559", R.string.cat_palm_os_palm_i705);
		catName.put("556", R.string.cat_palm_os_palm_iiix);
		catName.put("492", R.string.cat_palm_os_palm_m100_105);
		catName.put("551", R.string.cat_palm_os_palm_m125);
		catName.put("497", R.string.cat_palm_os_palm_m500);
		catName.put("498", R.string.cat_palm_os_palm_m505);
		catName.put("1122", R.string.cat_palm_os_palm_treo);
		catName.put("780", R.string.cat_palm_os_palm_tungsten_e);
		catName.put("602", R.string.cat_palm_os_palm_tungsten_t);
		catName.put("103", R.string.cat_palm_os_palm_v);
		catName.put("104", R.string.cat_palm_os_palm_vx);
		catName.put("774", R.string.cat_palm_os_palm_zire);
		catName.put("496", R.string.cat_palm_os_sony_clie);
		catName.put("107", R.string.cat_palm_os_visor);

		// Four puts sharing one resource prefix, keyed "111", "109", "470" and "428".
		catName.put("111", R.string.cat_windows_ce_aero);
		catName.put("109", R.string.cat_windows_ce_casiopiea);
		catName.put("470", R.string.cat_windows_ce_jornada);
		catName.put("428", R.string.cat_windows_ce_philip_nino);

		// Two cat_refurbished_ keys, "613" and "612".
		catName.put("613", R.string.cat_refurbished_notebook);
		catName.put("612", R.string.cat_refurbished_pc_server);

		// The cat_services_ keys here share resources with later keys: "95" and "743" both give
		// cat_services_programming, "94" and "742" both give cat_services_web_design, and "97" and
		// "703" both give cat_services_rental. Each pair therefore shows identical text.
		catName.put("99",R.string.cat_services_education);
		catName.put("95",R.string.cat_services_programming);
		catName.put("97", R.string.cat_services_rental);
		catName.put("98", R.string.cat_services_repair);
		catName.put("96", R.string.cat_services_servicing);
		catName.put("1468", R.string.cat_services_solutions);
		catName.put("94", R.string.cat_services_web_design);
		catName.put("93", R.string.cat_services_web_hosting);

		// Five cat_software_ keys; "81" resolves to cat_software_pc.
		catName.put("1466", R.string.cat_software_internet_based);
		catName.put("90",R.string.cat_software_linux);
		catName.put("88",R.string.cat_software_mac);
		catName.put("81",R.string.cat_software_pc);
		catName.put("89",R.string.cat_software_unix);

		// Two puts sharing one resource prefix, keyed "92" and "91".
		catName.put("92", R.string.cat_linux_application);
		catName.put("91",R.string.cat_linux_games);

		// The cat_pc_ keys. "82" is cat_pc_games, a separate resource from
		// cat_computer_software_game used by "342".
		catName.put("83",R.string.cat_pc_application);
		catName.put("87",R.string.cat_pc_database);
		catName.put("666",R.string.cat_pc_education);
		catName.put("82",R.string.cat_pc_games);
		catName.put("85",R.string.cat_pc_nt);
		catName.put("84",R.string.cat_pc_operating_system);
		catName.put("86", R.string.cat_pc_programming);
		catName.put("667",R.string.cat_pc_utility_system_tools);

		// Five cat_tablet_ keys; "1442" gives cat_tablet_others.
		catName.put("1452", R.string.cat_tablet_accessories);
		catName.put("1369", R.string.cat_tablet_android_tablet);
		catName.put("1368",R.string.cat_tablet_apple_ipad);
		catName.put("1454", R.string.cat_tablet_blackberry_tablet);
		catName.put("1442", R.string.cat_tablet_others);

		// The cat_electronic_appliances_ keys; "349" gives cat_electronic_appliances_general and
		// "1412" gives cat_electronic_appliances_others.
		catName.put("1445", R.string.cat_electronic_appliances_av_accessories);
		catName.put("1058", R.string.cat_electronic_appliances_air_conditioning);
		catName.put("113", R.string.cat_electronic_appliances_audio);
		catName.put("633", R.string.cat_electronic_appliances_auto_gate_system);
		catName.put("1028", R.string.cat_electronic_appliances_battery);
		catName.put("1327", R.string.cat_electronic_appliances_blu_ray_player);
		catName.put("1326", R.string.cat_electronic_appliances_blue_ray_player);
		catName.put("619",R.string.cat_electronic_appliances_cable);
		catName.put("140", R.string.cat_electronic_appliances_calculators);
		catName.put("133", R.string.cat_electronic_appliances_cameras);
		catName.put("130", R.string.cat_electronic_appliances_dvd_player);
		catName.put("797", R.string.cat_electronic_appliances_electrical_electronics_service);
		catName.put("400", R.string.cat_electronic_appliances_electronic_component);
		catName.put("760", R.string.cat_electronic_appliances_electronic_dictionary);
		catName.put("1183", R.string.cat_electronic_appliances_electronic_engineering);
		catName.put("141", R.string.cat_electronic_appliances_electronic_parts);
		catName.put("789", R.string.cat_electronic_appliances_energy_saver);
		catName.put("640", R.string.cat_electronic_appliances_fire_alarm_products);
		catName.put("734", R.string.cat_electronic_appliances_flashlight);
		catName.put("561", R.string.cat_electronic_appliances_gadget);
		catName.put("349",R.string.cat_electronic_appliances_general);
		catName.put("1005",R.string.cat_electronic_appliances_generator);
		catName.put("735",R.string.cat_electronic_appliances_gps);
		catName.put("1246", R.string.cat_electronic_appliances_hand_tools);
		catName.put("119", R.string.cat_electronic_appliances_home_kitchen);
		catName.put("772", R.string.cat_electronic_appliances_home_theatre_system);
		catName.put("821", R.string.cat_electronic_appliances_ipod);
		catName.put("1406", R.string.cat_electronic_appliances_iron_steamer);
		catName.put("562", R.string.cat_electronic_appliances_karaoke_system);
		catName.put("131", R.string.cat_electronic_appliances_laser_disc_player);
		catName.put("1062", R.string.cat_electronic_appliances_massage_equipment);
		catName.put("849", R.string.cat_electronic_appliances_measuring_equipment);
		catName.put("369", R.string.cat_electronic_appliances_mp3_player);
		catName.put("1331", R.string.cat_electronic_appliances_mp4_player);
		catName.put("1472", R.string.cat_electronic_appliances_mp5_player);
		catName.put("1035", R.string.cat_electronic_appliances_multimedia_hdd_player);
		catName.put("867", R.string.cat_electronic_appliances_office_automation);
		catName.put("1412", R.string.cat_electronic_appliances_others);
		catName.put("809", R.string.cat_electronic_appliances_personal_protective_equipment);
		catName.put("768", R.string.cat_electronic_appliances_portable_av);
		catName.put("779", R.string.cat_electronic_appliances_power_adapter);
		catName.put("628", R.string.cat_electronic_appliances_security_system);
		catName.put("1316", R.string.cat_electronic_appliances_sewing_machine);
		catName.put("783", R.string.cat_electronic_appliances_smart_home_equipment);
		catName.put("1231", R.string.cat_electronic_appliances_solar_products);
		catName.put("142", R.string.cat_electronic_appliances_test_equipment);
		catName.put("132", R.string.cat_electronic_appliances_tv);
		catName.put("563", R.string.cat_electronic_appliances_vcd_dvd_recorder);
		catName.put("128", R.string.cat_electronic_appliances_vcd_player);
		catName.put("129", R.string.cat_electronic_appliances_vcr_player);

		// A single key, "1446", with a cat_av_accessories_ resource.
		catName.put("1446", R.string.cat_av_accessories_video_glasses);

		// The cat_audio_ keys. "335" is cat_audio_speaker, distinct from
		// cat_pc_audio_speaker_speaker used by "317".
		catName.put("325", R.string.cat_audio_amplifier);
		catName.put("114", R.string.cat_audio_cd_player);
		catName.put("388", R.string.cat_audio_commercial_sound_systems);
		catName.put("1697", R.string.cat_audio_dac);
		catName.put("777", R.string.cat_audio_digital_voice_recorder);
		catName.put("115", R.string.cat_audio_discman);
		catName.put("474", R.string.cat_audio_headphone);
		catName.put("118", R.string.cat_audio_hi_fi);
		catName.put("790", R.string.cat_audio_hi_fi_cables_interconnects);
		catName.put("776", R.string.cat_audio_microcassette_recorder);
		catName.put("475", R.string.cat_audio_microphone);
		catName.put("116", R.string.cat_audio_mini_disc);
		catName.put("476", R.string.cat_audio_portable_sound_system);
		catName.put("305", R.string.cat_audio_radio_cassette);
		catName.put("335", R.string.cat_audio_speaker);
		catName.put("117", R.string.cat_audio_stereo);
		catName.put("648", R.string.cat_audio_walkman);

		// Five cat_headphone_ keys, separate from cat_audio_headphone used by "474".
		catName.put("1430", R.string.cat_headphone_cordless);
		catName.put("1427", R.string.cat_headphone_headphone);
		catName.put("1431",R.string.cat_headphone_headset);
		catName.put("1428",R.string.cat_headphone_in_ear);
		catName.put("1429", R.string.cat_headphone_over_ear);

		// A single key, "138", mapped to cat_cameras_accessories.
		catName.put("138",R.string.cat_cameras_accessories);

		// A single key, "1370", with a cat_gadget_ resource.
		catName.put("1370", R.string.cat_gadget_e_reader);

		// A single key, "473", mapped to cat_general_batteries; the battery resource used for
		// "1028" is a different one.
		catName.put("473", R.string.cat_general_batteries);

		// The cat_home_kitchen_ keys; "408" gives cat_home_kitchen_others. "545" uses
		// cat_home_kitchen_sewing_machine, which is not the resource used for "1316".
		catName.put("120",R.string.cat_home_kitchen_air_conditioners);
		catName.put("121",R.string.cat_home_kitchen_blenders);
		catName.put("122",R.string.cat_home_kitchen_coffee_maker);
		catName.put("634", R.string.cat_home_kitchen_cooker_hood);
		catName.put("1185", R.string.cat_home_kitchen_halogen_cooker);
		catName.put("1323", R.string.cat_home_kitchen_induction_cooker);
		catName.put("126",R.string.cat_home_kitchen_kettle);
		catName.put("407",R.string.cat_home_kitchen_microwave);
		catName.put("408",R.string.cat_home_kitchen_others);
		catName.put("1127", R.string.cat_home_kitchen_oven);
		catName.put("123",R.string.cat_home_kitchen_refrigerator);
		catName.put("125",R.string.cat_home_kitchen_rice_cooker);
		catName.put("545",R.string.cat_home_kitchen_sewing_machine);
		catName.put("127",R.string.cat_home_kitchen_slow_cooker_steamer);
		catName.put("394",R.string.cat_home_kitchen_standing_fan);
		catName.put("601", R.string.cat_home_kitchen_toaster);
		catName.put("124",R.string.cat_home_kitchen_vacuum_cleaner);
		catName.put("395",R.string.cat_home_kitchen_washing_machine);
		catName.put("677", R.string.cat_home_kitchen_water_dispenser);


		// Eight puts sharing one resource prefix, keyed from "1413" to "1458".
		catName.put("1414", R.string.cat_ipod_accessories);
		catName.put("1415", R.string.cat_ipod_case);
		catName.put("1413", R.string.cat_ipod_ipod);
		catName.put("1416", R.string.cat_ipod_speaker_docks_system);
		catName.put("1457", R.string.cat_ipod_ipod_classic);
		catName.put("1455", R.string.cat_ipod_ipod_nano);
		catName.put("1458", R.string.cat_ipod_ipod_shuffle);
		catName.put("1456", R.string.cat_ipod_ipod_touch);

		// Four cat_security_system_ keys; "1221" gives cat_security_system_parts_accessories.
		catName.put("1220",R.string.cat_security_system_cctv_security_alarm);
		catName.put("1439", R.string.cat_security_system_door_access);
		catName.put("1440", R.string.cat_security_system_fire_alarm);
		catName.put("1221", R.string.cat_security_system_parts_accessories);

		// Five cat_tv_ keys, followed with no blank line by the cat_fashion_ keys from "219";
		// "220" gives cat_fashion_general.
		catName.put("1171",R.string.cat_tv_lcd_tv);
		catName.put("1371",R.string.cat_tv_led_tv);
		catName.put("1172", R.string.cat_tv_plasma_tv);
		catName.put("1170", R.string.cat_tv_tv);
		catName.put("1173", R.string.cat_tv_tv_antenna);
		catName.put("219",R.string.cat_fashion_baby);
		catName.put("1438", R.string.cat_fashion_costumes_uniforms_dancewear);
		catName.put("1449", R.string.cat_fashion_fabric_textile);
		catName.put("220",R.string.cat_fashion_general);
		catName.put("216",R.string.cat_fashion_kids);
		catName.put("214",R.string.cat_fashion_men);
		catName.put("1346",R.string.cat_fashion_rainwear);
		catName.put("215",R.string.cat_fashion_women);

		// Two keys, "1266" and "761", with cat_baby_ resources.
		catName.put("1266", R.string.cat_baby_accessories);
		catName.put("761", R.string.cat_baby_clothings);



		// cat_accessories_ keys whose resources reappear in the group at 797. For example, "1570"
		// and "1560" both show cat_accessories_hair_accessories, and "1573" and "1563" both show
		// cat_accessories_socks.
		catName.put("1569", R.string.cat_accessories_gloves_mittens);
		catName.put("1570", R.string.cat_accessories_hair_accessories);
		catName.put("1571", R.string.cat_accessories_hats_caps);
		catName.put("1572", R.string.cat_accessories_jewelry);
		catName.put("1574", R.string.cat_accessories_mixed_items_lots);
		catName.put("1576", R.string.cat_accessories_shoes);
		catName.put("1573", R.string.cat_accessories_socks);

		// The cat_clothings_ keys, whose resource names differ from the cat_clothing_ ones used
		// later. For example, "1581" gives cat_clothings_dress while "1552" gives
		// cat_clothing_dress.
		catName.put("1578", R.string.cat_clothings_bottoms);
		catName.put("1581", R.string.cat_clothings_dress);
		catName.put("1579", R.string.cat_clothings_one_piece);
		catName.put("1580", R.string.cat_clothings_outerwear_sweater);
		catName.put("1584", R.string.cat_clothings_sets);
		catName.put("1582", R.string.cat_clothings_skirts);
		catName.put("1583", R.string.cat_clothings_sleepwear);
		catName.put("1577", R.string.cat_clothings_tops_tee);

		// Four cat_costumes_uniforms_dancewear_ keys; "1545" maps to the mixed items resource.
		catName.put("1542", R.string.cat_costumes_uniforms_dancewear_infants_kids);
		catName.put("1543", R.string.cat_costumes_uniforms_dancewear_men);
		catName.put("1545", R.string.cat_costumes_uniforms_dancewear_mixed_items_lots);
		catName.put("1544", R.string.cat_costumes_uniforms_dancewear_women);

		// Two cat_kids_ keys, "1546" and "1275".
		catName.put("1546", R.string.cat_kids_accessories);
		catName.put("1275", R.string.cat_kids_clothing);

		// cat_accessories_ keys; "1564" gives cat_accessories_mixed_items_lots, the same resource
		// as "1574" and "1626".
		catName.put("1567",R.string.cat_accessories_backpack_bag);
		catName.put("1560",R.string.cat_accessories_hair_accessories);
		catName.put("1561",R.string.cat_accessories_hats_caps);
		catName.put("1562",R.string.cat_accessories_jewelry);
		catName.put("1564",R.string.cat_accessories_mixed_items_lots);
		catName.put("1568", R.string.cat_accessories_scarf);
		catName.put("1565", R.string.cat_accessories_shoes_boys);
		catName.put("1566", R.string.cat_accessories_shoes_girls);
		catName.put("1563",R.string.cat_accessories_socks);

		// The cat_clothing_ keys. "1556" gives cat_clothing_jeans, as do "1636" and "685", so all
		// three IDs show one title.
		catName.put("1552", R.string.cat_clothing_dress);
		catName.put("1556", R.string.cat_clothing_jeans);
		catName.put("1555", R.string.cat_clothing_jumpsuits_rompers);
		catName.put("1551", R.string.cat_clothing_legging_tights);
		catName.put("1436", R.string.cat_clothing_muslimah);
		catName.put("1600", R.string.cat_clothing_muslimin);
		catName.put("1548", R.string.cat_clothing_outerwear_sweater_hoodies);
		catName.put("1549", R.string.cat_clothing_pants_shorts);
		catName.put("1558", R.string.cat_clothing_pyjamas);
		catName.put("1554", R.string.cat_clothing_sets);
		catName.put("1550", R.string.cat_clothing_skirts_skorts);
		catName.put("1553", R.string.cat_clothing_suit_vest);
		catName.put("1547", R.string.cat_clothing_tops_tee);
		catName.put("1559", R.string.cat_clothing_traditional_wear);
		catName.put("1557", R.string.cat_clothing_underwear);

		// The cat_men_ keys. "738" is cat_men_shoes, separate from cat_women_shoes used by "911".
		catName.put("1063", R.string.cat_men_accessories);
		catName.put("737",R.string.cat_men_bag_wallets);
		catName.put("1634",R.string.cat_men_clothing);
		catName.put("1678",R.string.cat_men_jewelry);
		catName.put("1434",R.string.cat_men_muslimin);
		catName.put("1525",R.string.cat_men_plus_size_for_men);
		catName.put("738", R.string.cat_men_shoes);

		// cat_accessories_ keys; "1670" gives cat_accessories_gloves_mittens, the same resource as
		// "1569" and "1627".
		catName.put("1209",R.string.cat_accessories_belt_belt_buckles);
		catName.put("1674",R.string.cat_accessories_card_documents_holder);
		catName.put("1669",R.string.cat_accessories_collar_tips_cufflinks);
		catName.put("1677",R.string.cat_accessories_eyewear);
		catName.put("1670",R.string.cat_accessories_gloves_mittens);
		catName.put("1672",R.string.cat_accessories_handkerchiefs);
		catName.put("1673",R.string.cat_accessories_hats_cap_beanie);
		catName.put("1675",R.string.cat_accessories_key_chains);
		catName.put("1676",R.string.cat_accessories_scarf);
		catName.put("904",R.string.cat_accessories_ties_bow_ties_tie_clips);
		catName.put("1671",R.string.cat_accessories_wigs_hairpieces);

		// Six cat_bag_wallets_ keys; "1655" gives cat_bag_wallets_backpack.
		catName.put("1655",R.string.cat_bag_wallets_backpack);
		catName.put("1654",R.string.cat_bag_wallets_briefcase);
		catName.put("1656",R.string.cat_bag_wallets_duffel_bag);
		catName.put("1653",R.string.cat_bag_wallets_messenger_bag);
		catName.put("1329",R.string.cat_bag_wallets_waist_pouch);
		catName.put("1267",R.string.cat_bag_wallets_wallet_money_clips);

		// cat_clothing_ keys, several shared with the group at 908. For example, "1646" and "1642"
		// both give cat_clothing_blazer, and "1648" and "1638" both give cat_clothing_shorts.
		catName.put("1646",R.string.cat_clothing_blazer);
		catName.put("1651",R.string.cat_clothing_cardigans);
		catName.put("1635",R.string.cat_clothing_coats_jackets);
		catName.put("1636",R.string.cat_clothing_jeans);
		catName.put("1647",R.string.cat_clothing_pants);
		catName.put("1645",R.string.cat_clothing_shirts);
		catName.put("1648",R.string.cat_clothing_shorts);
		catName.put("1649",R.string.cat_clothing_socks);
		catName.put("217",R.string.cat_clothing_sports_apparel);
		catName.put("1650",R.string.cat_clothing_sweater_hoodie);
		catName.put("1652",R.string.cat_clothing_swimwear);
		catName.put("218",R.string.cat_clothing_t_shirts_polos);
		catName.put("1064",R.string.cat_clothing_underwear);

		// Five cat_jewelry_ keys. These resources are apart from the cat_jewellery_accessories_
		// ones at 1167.
		catName.put("1679", R.string.cat_jewelry_bracelets_wristband);
		catName.put("1681", R.string.cat_jewelry_earring_studs);
		catName.put("1683", R.string.cat_jewelry_mixed_items);
		catName.put("1680", R.string.cat_jewelry_necklaces_pendants);
		catName.put("1682", R.string.cat_jewelry_rings_toe_rings);

		// Six cat_muslimin_ keys; "1662" gives cat_muslimin_mixed_items_lots.
		catName.put("1657", R.string.cat_muslimin_baju_melayu);
		catName.put("1659", R.string.cat_muslimin_batik_tops);
		catName.put("1658", R.string.cat_muslimin_jubah);
		catName.put("1662", R.string.cat_muslimin_mixed_items_lots);
		catName.put("1660", R.string.cat_muslimin_sarong);
		catName.put("1661", R.string.cat_muslimin_songkok);

		// cat_shoes_ keys, most of whose resources are reused by the group at 974. For example,
		// "1663" and "1108" both show cat_shoes_boots.
		catName.put("1663", R.string.cat_shoes_boots);
		catName.put("1105",R.string.cat_shoes_casual);
		catName.put("1664",R.string.cat_shoes_formal);
		catName.put("1668",R.string.cat_shoes_mixed_items_lots);
		catName.put("1665",R.string.cat_shoes_occupational_safety_shoe);
		catName.put("1666",R.string.cat_shoes_sandals_flip_flops);
		catName.put("1667",R.string.cat_shoes_slippers);
		catName.put("1109",R.string.cat_shoes_sports);

		// The cat_women_ keys; "911" gives cat_women_shoes.
		catName.put("1624", R.string.cat_women_accessories);
		catName.put("1632", R.string.cat_women_clothing);
		catName.put("736",R.string.cat_women_handbag);
		catName.put("1617",R.string.cat_women_hosiery_socks);
		catName.put("923",R.string.cat_women_intimate_sleep);
		catName.put("1282",R.string.cat_women_maternity);
		catName.put("1433", R.string.cat_women_muslimah);
		catName.put("1526",R.string.cat_women_plus_size_for_women);
		catName.put("911",R.string.cat_women_shoes);

		// cat_accessories_ keys. "914" shares cat_accessories_belt_belt_buckles with "1209", and
		// "373" shares cat_accessories_eyewear with "1677".
		catName.put("914",R.string.cat_accessories_belt_belt_buckles);
		catName.put("1631",R.string.cat_accessories_card_documents_holder);
		catName.put("1625",R.string.cat_accessories_collar_tips);
		catName.put("373",R.string.cat_accessories_eyewear);
		catName.put("891",R.string.cat_accessories_fascinators_hair_accessories);
		catName.put("1627",R.string.cat_accessories_gloves_mittens);
		catName.put("1628",R.string.cat_accessories_handkerchiefs);
		catName.put("472",R.string.cat_accessories_hats_caps_beannie);
		catName.put("1626",R.string.cat_accessories_mixed_items_lots);
		catName.put("1121",R.string.cat_accessories_scarf_shawls);
		catName.put("1629",R.string.cat_accessories_wigs_hair_extension);

		// cat_clothing_ keys; "478" gives cat_clothing_coats_jackets, the same resource as "1635".
		catName.put("1642",R.string.cat_clothing_blazer);
		catName.put("1641",R.string.cat_clothing_cardigans);
		catName.put("1643",R.string.cat_clothing_cheong_sam);
		catName.put("478",R.string.cat_clothing_coats_jackets);
		catName.put("856",R.string.cat_clothing_dresses);
		catName.put("685",R.string.cat_clothing_jeans);
		catName.put("1637",R.string.cat_clothing_jumpsuits_rompers);
		catName.put("916",R.string.cat_clothing_legging_jegging);
		catName.put("1644",R.string.cat_clothing_mixed_items_lots);
		catName.put("920",R.string.cat_clothing_pants_caprits);
		catName.put("1694",R.string.cat_clothing_saree);
		catName.put("919",R.string.cat_clothing_shirt_blouses);
		catName.put("1638",R.string.cat_clothing_shorts);
		catName.put("918",R.string.cat_clothing_skirts);
		catName.put("1633",R.string.cat_clothing_sports_apparel);
		catName.put("1640",R.string.cat_clothing_sweater_hoodie);
		catName.put("1069",R.string.cat_clothing_swimwear);
		catName.put("1639",R.string.cat_clothing_top_tee);

		// Nine cat_handbag_ keys; "1599" maps to cat_handbag_mixed_items_lots.
		catName.put("1592",R.string.cat_handbag_backpacks);
		catName.put("1593",R.string.cat_handbag_clutches_envelope_bag);
		catName.put("1598",R.string.cat_handbag_cosmetics_bag);
		catName.put("1595",R.string.cat_handbag_cross_body_bags_sling_bags);
		catName.put("1599",R.string.cat_handbag_mixed_items_lots);
		catName.put("1591",R.string.cat_handbag_purses);
		catName.put("1594",R.string.cat_handbag_shoulder_bag);
		catName.put("1596",R.string.cat_handbag_top_handle_bag);
		catName.put("1597",R.string.cat_handbag_wristlet);

		// Four cat_hosiery_socks_ keys; "1621" gives the mixed items resource.
		catName.put("1621",R.string.cat_hosiery_socks_mixed_items_lots);
		catName.put("1618",R.string.cat_hosiery_socks_pantyhose_thigh);
		catName.put("1619",R.string.cat_hosiery_socks_socks_leg_warmer);
		catName.put("1620",R.string.cat_hosiery_socks_stocking_things_highs);

		// The cat_intimate_sleep_ keys; "1189" gives cat_intimate_sleep_mixed_items_lots.
		catName.put("1332",R.string.cat_intimate_sleep_bra_bra_set);
		catName.put("1186",R.string.cat_intimate_sleep_camisoles_camisoles_sets);
		catName.put("1104",R.string.cat_intimate_sleep_corsets_bustiers);
		catName.put("1187",R.string.cat_intimate_sleep_garter_belts);
		catName.put("1189",R.string.cat_intimate_sleep_mixed_items_lots);
		catName.put("1101",R.string.cat_intimate_sleep_panties);
		catName.put("1623",R.string.cat_intimate_sleep_shapewears);
		catName.put("1102",R.string.cat_intimate_sleep_sleepwear_robes);
		catName.put("1622",R.string.cat_intimate_sleep_slips);
		catName.put("1190",R.string.cat_intimate_sleep_teddies);

		// The cat_maternity_ keys. "1606" is cat_maternity_dresses, separate from
		// cat_clothing_dresses used by "856".
		catName.put("1615",R.string.cat_maternity_cardigans_sweater_hoodies);
		catName.put("1606",R.string.cat_maternity_dresses);
		catName.put("1607",R.string.cat_maternity_legging_jegging);
		catName.put("1608",R.string.cat_maternity_nursing);
		catName.put("1610",R.string.cat_maternity_panties);
		catName.put("1611",R.string.cat_maternity_pants);
		catName.put("1609",R.string.cat_maternity_sets_top_bottom);
		catName.put("1614",R.string.cat_maternity_shirt_blouses);
		catName.put("1612",R.string.cat_maternity_shorts);
		catName.put("1616",R.string.cat_maternity_swimwear);
		catName.put("1613",R.string.cat_maternity_top_tee);

		// Eight cat_muslimah_ keys; "1590" maps to cat_muslimah_mixed_item_lots.
		catName.put("1585",R.string.cat_muslimah_baju_kurung);
		catName.put("1299",R.string.cat_muslimah_hijabs_tudung);
		catName.put("1586",R.string.cat_muslimah_kaftans_jubah);
		catName.put("1590",R.string.cat_muslimah_mixed_item_lots);
		catName.put("1589",R.string.cat_muslimah_muslimah_bottoms);
		catName.put("1588",R.string.cat_muslimah_muslimah_dresses);
		catName.put("1587",R.string.cat_muslimah_muslimah_tops);
		catName.put("1437",R.string.cat_muslimah_telekung);

		// cat_shoes_ keys; "1106" gives cat_shoes_heels, and most others repeat resources from the
		// group at 877.
		catName.put("1108",R.string.cat_shoes_boots);
		catName.put("1602",R.string.cat_shoes_casual);
		catName.put("1603",R.string.cat_shoes_formal);
		catName.put("1106",R.string.cat_shoes_heels);
		catName.put("1605",R.string.cat_shoes_mixed_items_lots);
		catName.put("1107",R.string.cat_shoes_sandals_flip_flops);
		catName.put("1604",R.string.cat_shoes_slippers);
		catName.put("1601",R.string.cat_shoes_sports);

		// The cat_food_beverages_ keys; "239" gives cat_food_beverages_general.
		catName.put("1116",R.string.cat_food_beverages_abalone);
		catName.put("504", R.string.cat_food_beverages_beverages);
		catName.put("1217", R.string.cat_food_beverages_cake);
		catName.put("1067", R.string.cat_food_beverages_candy);
		catName.put("1068", R.string.cat_food_beverages_chocolate);
		catName.put("1448", R.string.cat_food_beverages_coffee);
		catName.put("1216", R.string.cat_food_beverages_cookies);
		catName.put("1258", R.string.cat_food_beverages_dessert);
		catName.put("869", R.string.cat_food_beverages_food);
		catName.put("1032", R.string.cat_food_beverages_frozen_food);
		catName.put("1515", R.string.cat_food_beverages_fruit_juice);
		catName.put("239", R.string.cat_food_beverages_general);
		catName.put("1447", R.string.cat_food_beverages_grains_nuts);
		catName.put("1045", R.string.cat_food_beverages_honey_wild_honey);
		catName.put("1093", R.string.cat_food_beverages_kuih_raya);
		catName.put("1082", R.string.cat_food_beverages_mooncake);
		catName.put("1293", R.string.cat_food_beverages_organic_food);
		catName.put("240", R.string.cat_food_beverages_restaurant);
		catName.put("1322", R.string.cat_food_beverages_seafood);
		catName.put("1405", R.string.cat_food_beverages_snack);
		catName.put("924", R.string.cat_food_beverages_spices);
		catName.put("1056", R.string.cat_food_beverages_supplementary_food);
		catName.put("1010", R.string.cat_food_beverages_tea);

		// Five cat_mooncake_ keys; "1087" gives cat_mooncake_others.
		catName.put("1084", R.string.cat_mooncake_ice_skin);
		catName.put("1087",R.string.cat_mooncake_others);
		catName.put("1085",R.string.cat_mooncake_shanghai);
		catName.put("1086",R.string.cat_mooncake_special);
		catName.put("1083",R.string.cat_mooncake_traditional);

		// The cat_general_misc_ keys; "352" gives cat_general_misc_others.
		catName.put("1494", R.string.cat_general_misc_construction_machinery);
		catName.put("353", R.string.cat_general_misc_education);
		catName.put("453", R.string.cat_general_misc_festival_cards);
		catName.put("533", R.string.cat_general_misc_flowers);
		catName.put("534", R.string.cat_general_misc_gift);
		catName.put("354", R.string.cat_general_misc_medical_equipment);
		catName.put("352", R.string.cat_general_misc_others);
		catName.put("810", R.string.cat_general_misc_personal_security);

		// Three cat_education_ keys; "547" gives cat_education_others.
		catName.put("656", R.string.cat_education_higher_education);
		catName.put("546", R.string.cat_education_music_dancing_lessons);
		catName.put("547", R.string.cat_education_others);

		// The cat_gifts_premiums_ keys. "1115" is cat_gifts_premiums_key_chain, which differs from
		// the key chain resources used by "469" and "1675".
		catName.put("866", R.string.cat_gifts_premiums_flowers);
		catName.put("865", R.string.cat_gifts_premiums_gifts_premiums);
		catName.put("1206", R.string.cat_gifts_premiums_hampers);
		catName.put("1115", R.string.cat_gifts_premiums_key_chain);
		catName.put("1176", R.string.cat_gifts_premiums_photo_frame);
		catName.put("1330", R.string.cat_gifts_premiums_umbrella);
		catName.put("1229", R.string.cat_gifts_premiums_wishing_card);

		// The cat_health_medical_ keys; "1138" gives cat_health_medical_others.
		catName.put("1134", R.string.cat_health_medical_aromatheraphy);
		catName.put("1145", R.string.cat_health_medical_bird_nest);
		catName.put("1290", R.string.cat_health_medical_chinese_herbal);
		catName.put("1144", R.string.cat_health_medical_consumables);
		catName.put("1407", R.string.cat_health_medical_contact_lens);
		catName.put("1136", R.string.cat_health_medical_education_courses);
		catName.put("1133", R.string.cat_health_medical_equipment_aids);
		catName.put("1328", R.string.cat_health_medical_face_mask);
		catName.put("1129", R.string.cat_health_medical_herbs);
		catName.put("1135", R.string.cat_health_medical_massage);
		catName.put("1138", R.string.cat_health_medical_others);
		catName.put("1137", R.string.cat_health_medical_programmes);
		catName.put("1132", R.string.cat_health_medical_relaxation_devices);
		catName.put("1131", R.string.cat_health_medical_slimming);
		catName.put("1130", R.string.cat_health_medical_supplements_nutrition);
		catName.put("1444", R.string.cat_health_medical_thermometer);

		// The cat_home_gardening_ keys; a row with CategoryID "405" is titled from
		// cat_home_gardening_others.
		catName.put("815", R.string.cat_home_gardening_air_cleaner_refresher);
		catName.put("1517", R.string.cat_home_gardening_bakeware);
		catName.put("1051", R.string.cat_home_gardening_bedding);
		catName.put("252", R.string.cat_home_gardening_carpets);
		catName.put("1287", R.string.cat_home_gardening_cleaning_washing);
		catName.put("908", R.string.cat_home_gardening_cooking_class);
		catName.put("1319", R.string.cat_home_gardening_cookware);
		catName.put("823", R.string.cat_home_gardening_curtains_blinds);
		catName.put("1059", R.string.cat_home_gardening_decoration);
		catName.put("679", R.string.cat_home_gardening_diy_tools);
		catName.put("1260", R.string.cat_home_gardening_door);
		catName.put("871", R.string.cat_home_gardening_food_beverage_container);
		catName.put("256", R.string.cat_home_gardening_furnishing);
		catName.put("255", R.string.cat_home_gardening_furniture);
		catName.put("254", R.string.cat_home_gardening_gardening);
		catName.put("1081", R.string.cat_home_gardening_gate_window);
		catName.put("1211", R.string.cat_home_gardening_hardware);
		catName.put("1510", R.string.cat_home_gardening_home_decor);
		catName.put("404", R.string.cat_home_gardening_home_improvement);
		catName.put("503", R.string.cat_home_gardening_home_services);
		catName.put("796", R.string.cat_home_gardening_insect_repellent);
		catName.put("778", R.string.cat_home_gardening_kitchenware);
		catName.put("1123", R.string.cat_home_gardening_light_lighting);
		catName.put("732", R.string.cat_home_gardening_mug);
		catName.put("405", R.string.cat_home_gardening_others);
		catName.put("1461", R.string.cat_home_gardening_pest_weed_control);
		catName.put("284", R.string.cat_home_gardening_pets);
		catName.put("733", R.string.cat_home_gardening_photo_frame);
		catName.put("253", R.string.cat_home_gardening_power_tools);
		catName.put("1320", R.string.cat_home_gardening_safe_box);
		catName.put("977", R.string.cat_home_gardening_salt_lamp);
		catName.put("1230", R.string.cat_home_gardening_solar_home_solutions);
		catName.put("1259", R.string.cat_home_gardening_staircase);
		catName.put("1498", R.string.cat_home_gardening_storage_boxes);
		catName.put("948", R.string.cat_home_gardening_storage_rack);
		catName.put("899", R.string.cat_home_gardening_table_ware);
		catName.put("1204", R.string.cat_home_gardening_timber_products);
		catName.put("1261", R.string.cat_home_gardening_wall_paper);
		catName.put("751", R.string.cat_home_gardening_water_filter_purifier);
		catName.put("1488", R.string.cat_home_gardening_water_heaters);

		// Two cat_cleaning_washing_ keys, "1522" and "1508".
		catName.put("1522", R.string.cat_cleaning_washing_detergents);
		catName.put("1508", R.string.cat_cleaning_washing_laundry_bags);

		// Four cat_curtains_blinds_ keys; "826" gives cat_curtains_blinds_general.
		catName.put("825", R.string.cat_curtains_blinds_bamboo);
		catName.put("1182", R.string.cat_curtains_blinds_curtains);
		catName.put("826", R.string.cat_curtains_blinds_general);
		catName.put("824", R.string.cat_curtains_blinds_pvc);

		// Three cat_decoration_ keys. "1417" is cat_decoration_clock, separate from
		// cat_watches_clocks_clocks used by "984".
		catName.put("1417", R.string.cat_decoration_clock);
		catName.put("1503", R.string.cat_decoration_fountains);
		catName.put("1459", R.string.cat_decoration_vase);

		// Two cat_door_ keys, "1304" and "1305".
		catName.put("1304", R.string.cat_door_door);
		catName.put("1305", R.string.cat_door_door_lock);

		// Six cat_furnishing_ keys. "261" is cat_furnishing_pets, distinct from
		// cat_home_gardening_pets used by "284".
		catName.put("257", R.string.cat_furnishing_granite);
		catName.put("392", R.string.cat_furnishing_interior);
		catName.put("260", R.string.cat_furnishing_lamps_lighting);
		catName.put("258", R.string.cat_furnishing_marble);
		catName.put("261", R.string.cat_furnishing_pets);
		catName.put("259", R.string.cat_furnishing_slate);

		// Five cat_gardening_ keys, then "1696" with a cat_home_decor_ resource in the same run.
		catName.put("950", R.string.cat_gardening_garden_shed);
		catName.put("949", R.string.cat_gardening_gardening);
		catName.put("1243", R.string.cat_gardening_plants);
		catName.put("1244", R.string.cat_gardening_seeds);
		catName.put("1453", R.string.cat_gardening_pot);
		catName.put("1696", R.string.cat_home_decor_home_fragrances);

		// Three cat_home_improvement_ keys, such as "1499" to cat_home_improvement_tile_flooring.
		catName.put("1482", R.string.cat_home_improvement_bathroom_accessories);
		catName.put("1505", R.string.cat_home_improvement_hooks_hangers);
		catName.put("1499", R.string.cat_home_improvement_tile_flooring);

		// Four cat_home_services_ keys; "509" gives cat_home_services_plumbing.
		catName.put("508", R.string.cat_home_services_aircondition_servicing);
		catName.put("510", R.string.cat_home_services_electrical);
		catName.put("753", R.string.cat_home_services_home_cleaning);
		catName.put("509", R.string.cat_home_services_plumbing);

		// The cat_house_property_ keys. "265" is cat_house_property_apartment, separate from
		// cat_rental_to_let_apartment used by "380".
		catName.put("265", R.string.cat_house_property_apartment);
		catName.put("268", R.string.cat_house_property_bungalow);
		catName.put("1349", R.string.cat_house_property_bungalow_land);
		catName.put("330", R.string.cat_house_property_commercial_shoplot);
		catName.put("264", R.string.cat_house_property_condominium);
		catName.put("266", R.string.cat_house_property_double_storey);
		catName.put("333", R.string.cat_house_property_factory);
		catName.put("483", R.string.cat_house_property_flat);
		catName.put("1348", R.string.cat_house_property_hotel_resort);
		catName.put("263", R.string.cat_house_property_land);
		catName.put("267", R.string.cat_house_property_link_house);
		catName.put("270", R.string.cat_house_property_office_building);
		catName.put("332", R.string.cat_house_property_office_space);
		catName.put("269", R.string.cat_house_property_single_storey);
		catName.put("331", R.string.cat_house_property_student_house);
		catName.put("675", R.string.cat_house_property_town_house);
		catName.put("676", R.string.cat_house_property_villa);
		catName.put("334", R.string.cat_house_property_warehouse);

		// The cat_internet_ keys; "846" gives cat_internet_others.
		catName.put("1002", R.string.cat_internet_auction_posting_services);
		catName.put("1001", R.string.cat_internet_auction_template);
		catName.put("840", R.string.cat_internet_broadband);
		catName.put("846", R.string.cat_internet_others);
		catName.put("845", R.string.cat_internet_software_application);
		catName.put("838", R.string.cat_internet_web_design);
		catName.put("837", R.string.cat_internet_web_hosting);
		catName.put("839", R.string.cat_internet_web_template);

		// The cat_broadband_ keys; "844" gives cat_broadband_others.
		catName.put("1409", R.string.cat_broadband_celcom);
		catName.put("1410", R.string.cat_broadband_digi);
		catName.put("842", R.string.cat_broadband_jaring);
		catName.put("843", R.string.cat_broadband_maxis);
		catName.put("844", R.string.cat_broadband_others);
		catName.put("841", R.string.cat_broadband_streamyx);
		catName.put("1692", R.string.cat_broadband_u_mobile);


		// The cat_jewellery_accessories_ keys; "231" gives cat_jewellery_accessories_others.
		catName.put("1077", R.string.cat_jewellery_accessories_anklets);
		catName.put("1037", R.string.cat_jewellery_accessories_bangle);
		catName.put("1071", R.string.cat_jewellery_accessories_body_jewellery);
		catName.put("236", R.string.cat_jewellery_accessories_bracelets);
		catName.put("1070", R.string.cat_jewellery_accessories_brooch);
		catName.put("1519", R.string.cat_jewellery_accessories_costume_jewelry);
		catName.put("536", R.string.cat_jewellery_accessories_diamond);
		catName.put("237", R.string.cat_jewellery_accessories_earrings);
		catName.put("1090", R.string.cat_jewellery_accessories_findings_parts);
		catName.put("235", R.string.cat_jewellery_accessories_gemstones);
		catName.put("232", R.string.cat_jewellery_accessories_gold);
		catName.put("1079", R.string.cat_jewellery_accessories_jade);
		catName.put("961", R.string.cat_jewellery_accessories_jewellery_case);
		catName.put("1483", R.string.cat_jewellery_accessories_jewelry_sets);
		catName.put("233", R.string.cat_jewellery_accessories_necklaces);
		catName.put("231", R.string.cat_jewellery_accessories_others);
		catName.put("957", R.string.cat_jewellery_accessories_pendant);
		catName.put("1099", R.string.cat_jewellery_accessories_rings);
		catName.put("234", R.string.cat_jewellery_accessories_silver);
		catName.put("812", R.string.cat_jewellery_accessories_swarovski_crystal);

		// Five cat_diamond_ keys; "541" gives cat_diamond_other_accesories.
		catName.put("538", R.string.cat_diamond_bracelets);
		catName.put("540", R.string.cat_diamond_necklace);
		catName.put("541", R.string.cat_diamond_other_accesories);
		catName.put("955", R.string.cat_diamond_pendant);
		catName.put("539", R.string.cat_diamond_rings);

		// Eight cat_gemstones_ keys; "806" gives cat_gemstones_other_gemstones_items.
		catName.put("544", R.string.cat_gemstones_bracelets);
		catName.put("805", R.string.cat_gemstones_created_loose_gemstones);
		catName.put("804", R.string.cat_gemstones_genuine_loose_gemstones);
		catName.put("543", R.string.cat_gemstones_necklace);
		catName.put("542", R.string.cat_gemstones_other_accesories);
		catName.put("806", R.string.cat_gemstones_other_gemstones_items);
		catName.put("956", R.string.cat_gemstones_pendant);
		catName.put("537", R.string.cat_gemstones_rings);

		// Two cat_necklaces_ keys, "1197" and "1198".
		catName.put("1197", R.string.cat_necklaces_necklaces);
		catName.put("1198", R.string.cat_necklaces_titanium);

		// The cat_jobs_freelances_ keys, mostly numbered in sequence. Their order still has no
		// effect on lookup; "1018" gives cat_jobs_freelances_others.
		catName.put("1372", R.string.cat_jobs_freelances_accounting_tax_audit_co_sec);
		catName.put("1017", R.string.cat_jobs_freelances_information_technology);
		catName.put("1049", R.string.cat_jobs_freelances_jobs);
		catName.put("1018", R.string.cat_jobs_freelances_others);
		catName.put("1374", R.string.cat_jobs_freelances_admin_clerical);
		catName.put("1373", R.string.cat_jobs_freelances_advertising_pr_events_management);
		catName.put("1375", R.string.cat_jobs_freelances_agriculture_plantation_fisheries);
		catName.put("1376", R.string.cat_jobs_freelances_architecture_interior_design_construction);
		catName.put("1377", R.string.cat_jobs_freelances_automotive_aviation_aerospace);
		catName.put("1378", R.string.cat_jobs_freelances_banking_finance_insurance);
		catName.put("1379", R.string.cat_jobs_freelances_biotech_life_sciences);
		catName.put("1380", R.string.cat_jobs_freelances_call_centre_cs_tele_sales);
		catName.put("1381", R.string.cat_jobs_freelances_education_training);
		catName.put("1382", R.string.cat_jobs_freelances_engineering);
		catName.put("1383", R.string.cat_jobs_freelances_entertainment);
		catName.put("1384", R.string.cat_jobs_freelances_food_beverages_hotel);
		catName.put("1385", R.string.cat_jobs_freelances_general_work);
		catName.put("1386", R.string.cat_jobs_freelances_human_resource_recruitment);
		catName.put("1387", R.string.cat_jobs_freelances_legal_law);
		catName.put("1388", R.string.cat_jobs_freelances_logistics_supply_chain_warehousing);
		catName.put("1389", R.string.cat_jobs_freelances_manufacturing);
		catName.put("1390", R.string.cat_jobs_freelances_marketing);
		catName.put("1391", R.string.cat_jobs_freelances_media_broadcasting_publishing);
		catName.put("1392", R.string.cat_jobs_freelances_medical_healthcare_pharmaceutical);
		catName.put("1393", R.string.cat_jobs_freelances_multimedia_graphic_design);
		catName.put("1394", R.string.cat_jobs_freelances_procurement);
		catName.put("1395", R.string.cat_jobs_freelances_property_real_estate);
		catName.put("1396", R.string.cat_jobs_freelances_quality_assurance_qc_iso);
		catName.put("1397", R.string.cat_jobs_freelances_research_development);
		catName.put("1398", R.string.cat_jobs_freelances_retail_trading_distribution);
		catName.put("1399", R.string.cat_jobs_freelances_sales);
		catName.put("1400", R.string.cat_jobs_freelances_science_technology);
		catName.put("1401", R.string.cat_jobs_freelances_secretarial_pa);
		catName.put("1402", R.string.cat_jobs_freelances_telecommunications);
		catName.put("1403", R.string.cat_jobs_freelances_travel_tourism);
		catName.put("1404", R.string.cat_jobs_freelances_utilities);

		// Two cat_learning_education_ keys, "1294" and "1295".
		catName.put("1294", R.string.cat_learning_education_learning);
		catName.put("1295", R.string.cat_learning_education_seminar_training);

		// The cat_movies_video_ keys; "481" gives cat_movies_video_others.
		catName.put("1262", R.string.cat_movies_video_blu_ray);
		catName.put("183", R.string.cat_movies_video_dvd);
		catName.put("184", R.string.cat_movies_video_laser_disc);
		catName.put("480", R.string.cat_movies_video_movie_collectibles_merchandise);
		catName.put("481", R.string.cat_movies_video_others);
		catName.put("187", R.string.cat_movies_video_tickets);
		catName.put("185", R.string.cat_movies_video_vcd);
		catName.put("186", R.string.cat_movies_video_video_tape);

		// The cat_music_song_ keys; "739" gives cat_music_song_others.
		catName.put("443", R.string.cat_music_song_band_merchandise);
		catName.put("189", R.string.cat_music_song_cds);
		catName.put("195", R.string.cat_music_song_concert_ticket);
		catName.put("1080", R.string.cat_music_song_dj_instruments);
		catName.put("740", R.string.cat_music_song_dvd);
		catName.put("192", R.string.cat_music_song_instrument);
		catName.put("194", R.string.cat_music_song_lessons);
		catName.put("193", R.string.cat_music_song_magazine);
		catName.put("739", R.string.cat_music_song_others);
		catName.put("190", R.string.cat_music_song_records);
		catName.put("1334", R.string.cat_music_song_sound_pa_system);
		catName.put("1333", R.string.cat_music_song_stage_disco_lighting);
		catName.put("191", R.string.cat_music_song_tapes);

		// The cat_instrument_ keys; "401" gives cat_instrument_others.
		catName.put("1251", R.string.cat_instrument_chinese_zither);
		catName.put("669", R.string.cat_instrument_clarinet);
		catName.put("402", R.string.cat_instrument_drum);
		catName.put("557", R.string.cat_instrument_electronic_keyboard);
		catName.put("282", R.string.cat_instrument_guitar);
		catName.put("316", R.string.cat_instrument_organ);
		catName.put("401", R.string.cat_instrument_others);
		catName.put("283", R.string.cat_instrument_piano);
		catName.put("752", R.string.cat_instrument_saxophone);
		catName.put("1411", R.string.cat_instrument_trumpet);
		catName.put("803", R.string.cat_instrument_violin);

		// The cat_office_equipment_ keys; "889" gives cat_office_equipment_others and "1690" gives
		// cat_office_equipment_office_supplies.
		catName.put("1303", R.string.cat_office_equipment_fax_machine);
		catName.put("1690", R.string.cat_office_equipment_office_supplies);
		catName.put("889", R.string.cat_office_equipment_others);
		catName.put("888", R.string.cat_office_equipment_paper);
		catName.put("1443", R.string.cat_office_equipment_refurbished_office_furniture);
		catName.put("1095", R.string.cat_office_equipment_rubber_stamp);
		catName.put("886", R.string.cat_office_equipment_stationeries);
		catName.put("1113", R.string.cat_office_equipment_water_dispenser);
		catName.put("887", R.string.cat_office_equipment_writting_instruments);

		// A single key, "1691", mapped to cat_office_supplies_labels.
		catName.put("1691", R.string.cat_office_supplies_labels);

		// Six cat_pet_supplies_ keys; "1053" gives cat_pet_supplies_pets.
		catName.put("998", R.string.cat_pet_supplies_aquarium_fish);
		catName.put("1112", R.string.cat_pet_supplies_arowana);
		catName.put("1054", R.string.cat_pet_supplies_food);
		catName.put("1055", R.string.cat_pet_supplies_pet_adoption);
		catName.put("1053", R.string.cat_pet_supplies_pets);
		catName.put("1096", R.string.cat_pet_supplies_pets_accessories);

		// The cat_phone_tablet_ keys. "198" is cat_phone_tablet_handphone, and "651" is a prepaid
		// cards resource separate from the one used by "1238".
		catName.put("693", R.string.cat_phone_tablet_accessories);
		catName.put("211", R.string.cat_phone_tablet_answering_machine);
		catName.put("212", R.string.cat_phone_tablet_fax);
		catName.put("198", R.string.cat_phone_tablet_handphone);
		catName.put("762", R.string.cat_phone_tablet_idd_card_airtime);
		catName.put("209", R.string.cat_phone_tablet_pagers);
		catName.put("210", R.string.cat_phone_tablet_phone);
		catName.put("1423", R.string.cat_phone_tablet_phone_system);
		catName.put("651", R.string.cat_phone_tablet_prepaid_cards);
		catName.put("1074", R.string.cat_phone_tablet_repair_services);
		catName.put("701", R.string.cat_phone_tablet_services);
		catName.put("1214", R.string.cat_phone_tablet_sms);
		catName.put("951", R.string.cat_phone_tablet_voip_phone);
		catName.put("302", R.string.cat_phone_tablet_walkie_talkie);

		// cat_accessories_ keys for this group; "696" gives cat_accessories_others, a different
		// resource from cat_accessories_general used by "377".
		catName.put("1324", R.string.cat_accessories_apple_iphone);
		catName.put("697", R.string.cat_accessories_bags_case);
		catName.put("695", R.string.cat_accessories_batteries);
		catName.put("700", R.string.cat_accessories_bluetooth_ear_phone);
		catName.put("694", R.string.cat_accessories_charger);
		catName.put("704", R.string.cat_accessories_data_cable);
		catName.put("699", R.string.cat_accessories_hand_free_ear_phone);
		catName.put("782", R.string.cat_accessories_housing);
		catName.put("696", R.string.cat_accessories_others);
		catName.put("705", R.string.cat_accessories_sim_card_kits);
		catName.put("1242", R.string.cat_accessories_skin);
		catName.put("878", R.string.cat_accessories_spare_parts);

		// The cat_handphone_ keys; "716" gives cat_handphone_others.
		catName.put("1345", R.string.cat_handphone_acer);
		catName.put("712", R.string.cat_handphone_alcatel);
		catName.put("202", R.string.cat_handphone_analog);
		catName.put("1460", R.string.cat_handphone_android_phone);
		catName.put("1196", R.string.cat_handphone_apple_iphone);
		catName.put("1181", R.string.cat_handphone_asus);
		catName.put("1288", R.string.cat_handphone_blackberry);
		catName.put("1698", R.string.cat_handphone_coolpad);
		catName.put("1232", R.string.cat_handphone_csl);
		catName.put("1041", R.string.cat_handphone_dopod);
		catName.put("200", R.string.cat_handphone_dual_band);
		catName.put("1340", R.string.cat_handphone_etouch);
		catName.put("293", R.string.cat_handphone_gsm);
		catName.put("1210", R.string.cat_handphone_hp);
		catName.put("1192", R.string.cat_handphone_htc);
		catName.put("1497", R.string.cat_handphone_huawei);
		catName.put("1193", R.string.cat_handphone_i_mobile);
		catName.put("1520", R.string.cat_handphone_lenovo);
		catName.put("714", R.string.cat_handphone_lg);
		catName.put("1194", R.string.cat_handphone_look_alike);
		catName.put("1338", R.string.cat_handphone_meizu);
		catName.put("707", R.string.cat_handphone_motorola);
		catName.put("1532", R.string.cat_handphone_ninetology);
		catName.put("706", R.string.cat_handphone_nokia);
		catName.put("905", R.string.cat_handphone_o2);
		catName.put("1693", R.string.cat_handphone_oppo);
		catName.put("716", R.string.cat_handphone_others);
		catName.put("1174", R.string.cat_handphone_palm_treo);
		catName.put("711", R.string.cat_handphone_panasonic);
		catName.put("720", R.string.cat_handphone_philips);
		catName.put("713", R.string.cat_handphone_sagem);
		catName.put("709", R.string.cat_handphone_samsung);
		catName.put("708", R.string.cat_handphone_sony_ericsson);
		catName.put("201", R.string.cat_handphone_triband);
		catName.put("1224", R.string.cat_handphone_tv_mobile_phone);
		catName.put("1684", R.string.cat_handphone_xiaomi);

		// Eight cat_phone_system_ keys; "1492" gives cat_phone_system_others.
		catName.put("1426", R.string.cat_phone_system_call_center);
		catName.put("1489", R.string.cat_phone_system_keyphone_lightning_protection);
		catName.put("1492", R.string.cat_phone_system_others);
		catName.put("1424", R.string.cat_phone_system_pabx);
		catName.put("1464", R.string.cat_phone_system_telephone_voice_recording_system);
		catName.put("1425", R.string.cat_phone_system_trim_line_hotel_phone);
		catName.put("1418", R.string.cat_phone_system_phone);
		catName.put("1419", R.string.cat_phone_system_single_line);

		// Eight cat_prepaid_cards_ keys; "1238" gives cat_prepaid_cards_others.
		catName.put("1235", R.string.cat_prepaid_cards_celcom);
		catName.put("1236", R.string.cat_prepaid_cards_digi);
		catName.put("1237", R.string.cat_prepaid_cards_hotlink);
		catName.put("1238", R.string.cat_prepaid_cards_others);
		catName.put("1239", R.string.cat_prepaid_cards_prepaid_plan);
		catName.put("1240", R.string.cat_prepaid_cards_timecel_adam);
		catName.put("1241", R.string.cat_prepaid_cards_tm_touch);
		catName.put("1689", R.string.cat_prepaid_cards_u_mobile);

		// Three keys. "703" reuses cat_services_rental, which "97" also maps to, and "1215" gives
		// cat_sms_services.
		catName.put("703", R.string.cat_services_rental);
		catName.put("702", R.string.cat_services_training_courses);
		catName.put("1215", R.string.cat_sms_services);

		// The cat_rental_to_let_ keys; a row with CategoryID "382" is titled from
		// cat_rental_to_let_room.
		catName.put("380", R.string.cat_rental_to_let_apartment);
		catName.put("873", R.string.cat_rental_to_let_audio_visual);
		catName.put("1354", R.string.cat_rental_to_let_bangalow);
		catName.put("1364", R.string.cat_rental_to_let_bangalow_land);
		catName.put("386", R.string.cat_rental_to_let_cars);
		catName.put("479", R.string.cat_rental_to_let_commercial_shoplot);
		catName.put("1351", R.string.cat_rental_to_let_condominium);
		catName.put("1352", R.string.cat_rental_to_let_double_storey);
		catName.put("384", R.string.cat_rental_to_let_equipment);
		catName.put("1358", R.string.cat_rental_to_let_factory);
		catName.put("1360", R.string.cat_rental_to_let_flat);
		catName.put("1363", R.string.cat_rental_to_let_hotel_resort);
		catName.put("383", R.string.cat_rental_to_let_house);
		catName.put("1350", R.string.cat_rental_to_let_land);
		catName.put("1353", R.string.cat_rental_to_let_link_house);
		catName.put("385", R.string.cat_rental_to_let_lorry_truck);
		catName.put("874", R.string.cat_rental_to_let_notebook_computer);
		catName.put("1356", R.string.cat_rental_to_let_office_building);
		catName.put("1357", R.string.cat_rental_to_let_office_space);
		catName.put("853", R.string.cat_rental_to_let_office_space_lot);
		catName.put("875", R.string.cat_rental_to_let_projector);
		catName.put("382", R.string.cat_rental_to_let_room);
		catName.put("1355", R.string.cat_rental_to_let_single_storey);
		catName.put("381", R.string.cat_rental_to_let_student_house);
		catName.put("1361", R.string.cat_rental_to_let_town_house);
		catName.put("1362", R.string.cat_rental_to_let_villa);
		catName.put("1359", R.string.cat_rental_to_let_warehouse);

		// Two cat_audio_visual_ keys, "1481" and "1490".
		catName.put("1481", R.string.cat_audio_visual_sound_system);
		catName.put("1490", R.string.cat_audio_visual_televisions);

		// The later cat_services_ keys. "743" and "742" reuse the programming and web design
		// resources from the group at 602, while "781" and "609" map to two different fortune
		// resources.
		catName.put("1249", R.string.cat_services_advertising);
		catName.put("1535", R.string.cat_services_business_outsourcing_services);
		catName.put("1038", R.string.cat_services_business_plan_writting);
		catName.put("1318", R.string.cat_services_canopy);
		catName.put("1317", R.string.cat_services_catering);
		catName.put("489", R.string.cat_services_child_care);
		catName.put("1052", R.string.cat_services_company_registration);
		catName.put("748", R.string.cat_services_copywriting_translation);
		catName.put("1253", R.string.cat_services_creative_image);
		catName.put("608", R.string.cat_services_credit_card_application);
		catName.put("1291", R.string.cat_services_entertainment);
		catName.put("993", R.string.cat_services_financial_planning);
		catName.put("781", R.string.cat_services_fortune_teller);
		catName.put("609", R.string.cat_services_fortune_telling);
		catName.put("741", R.string.cat_services_graphic_design);
		catName.put("1325", R.string.cat_services_insurance_roadtax_renewal);
		catName.put("1228", R.string.cat_services_interior_design);
		catName.put("987", R.string.cat_services_dordetor_outsourcing);
		catName.put("1341", R.string.cat_services_locksmith_services);
		catName.put("653", R.string.cat_services_others);
		catName.put("1178", R.string.cat_services_payment_solution);
		catName.put("554", R.string.cat_services_photography);
		catName.put("671", R.string.cat_services_photography_services);
		catName.put("808", R.string.cat_services_printing_services);
		catName.put("632", R.string.cat_services_private_investigation_services);
		catName.put("743", R.string.cat_services_programming);
		catName.put("1511", R.string.cat_services_recording_studio);
		catName.put("1227", R.string.cat_services_renovation_work);
		catName.put("491", R.string.cat_services_repair_maintenance);
		catName.put("1120", R.string.cat_services_training);
		catName.put("1297", R.string.cat_services_transcribing);
		catName.put("1118", R.string.cat_services_translation);
		catName.put("490", R.string.cat_services_tuition);
		catName.put("1043", R.string.cat_services_videography_services);
		catName.put("555", R.string.cat_services_videoman);
		catName.put("742", R.string.cat_services_web_design);
		catName.put("1272", R.string.cat_services_wedding_planner);
		catName.put("1298", R.string.cat_services_will_writing);

		// Five cat_business_outsourcing_services_ keys; "1539" gives the audit resource.
		catName.put("1536",R.string.cat_business_outsourcing_services_accounting_finance);
		catName.put("1540",R.string.cat_business_outsourcing_services_annual_tax_submission);
		catName.put("1539",R.string.cat_business_outsourcing_services_audit);
		catName.put("1538",R.string.cat_business_outsourcing_services_corporate_secretarial_services);
		catName.put("1537",R.string.cat_business_outsourcing_services_payroll_services);

		// A single key, "989", with its own outsourcing resource.
		catName.put("989", R.string.cat_dordetor_outsourcing_posting_selling);

		// Two cat_others_ keys, "654" and "1408".
		catName.put("654", R.string.cat_others_administrative);
		catName.put("1408", R.string.cat_others_editing);

		// The cat_sports_recreation_ keys; "876" gives cat_sports_recreation_equipment.
		catName.put("1531",R.string.cat_sports_recreation_accessories);
		catName.put("614",R.string.cat_sports_recreation_archery);
		catName.put("898",R.string.cat_sports_recreation_backpack_bags);
		catName.put("1285",R.string.cat_sports_recreation_badminton);
		catName.put("1031",R.string.cat_sports_recreation_basket_ball);
		catName.put("1462",R.string.cat_sports_recreation_bicycle);
		catName.put("378",R.string.cat_sports_recreation_bowling);
		catName.put("326",R.string.cat_sports_recreation_camping_equipment);
		catName.put("398",R.string.cat_sports_recreation_club_membership);
		catName.put("1271",R.string.cat_sports_recreation_coaching_training);
		catName.put("678",R.string.cat_sports_recreation_dart_set);
		catName.put("969",R.string.cat_sports_recreation_diving);
		catName.put("876",R.string.cat_sports_recreation_equipment);
		catName.put("145", R.string.cat_sports_recreation_exercise_equipment);
		catName.put("294",R.string.cat_sports_recreation_fishing);
		catName.put("793",R.string.cat_sports_recreation_football);
		catName.put("146",R.string.cat_sports_recreation_game_table);
		catName.put("144",R.string.cat_sports_recreation_golf);
		catName.put("1463",R.string.cat_sports_recreation_hockey);
		catName.put("1073",R.string.cat_sports_recreation_ice_skating);
		catName.put("1088",R.string.cat_sports_recreation_martial_art);
		catName.put("1027",R.string.cat_sports_recreation_paintball);
		catName.put("393",R.string.cat_sports_recreation_pool_table);
		catName.put("148",R.string.cat_sports_recreation_racquet_sports);
		catName.put("750",R.string.cat_sports_recreation_rock_climbing_safety_equipments);
		catName.put("1057",R.string.cat_sports_recreation_rugby);
		catName.put("147",R.string.cat_sports_recreation_scuba_diving);
		catName.put("1695",R.string.cat_sports_recreation_sepak_takraw);
		catName.put("314",R.string.cat_sports_recreation_skates_skateboards);
		catName.put("338",R.string.cat_sports_recreation_snooker_billiard);
		catName.put("1075",R.string.cat_sports_recreation_sport_collectibles);
		catName.put("281",R.string.cat_sports_recreation_sport_spectacles);
		catName.put("995",R.string.cat_sports_recreation_sports_nutrition);
		catName.put("149",R.string.cat_sports_recreation_sports_wear);
		catName.put("1699",R.string.cat_sports_recreation_swimming);
		catName.put("1347",R.string.cat_sports_recreation_table_tennis);
		catName.put("1289",R.string.cat_sports_recreation_tennis);
		catName.put("552",R.string.cat_sports_recreation_tools);

		// Several prefixes in one run: bicycle, camping, diving, fishing, golf, scuba diving and
		// snooker. "364" gives cat_golf_others and "1046" gives cat_fishing_others.
		catName.put("1530",R.string.cat_bicycle_accessories);
		catName.put("329",R.string.cat_camping_equipment_bags);
		catName.put("328",R.string.cat_camping_equipment_general);
		catName.put("327",R.string.cat_camping_equipment_tents);
		catName.put("972", R.string.cat_diving_courses);
		catName.put("970",R.string.cat_diving_equipment);
		catName.put("971",R.string.cat_diving_scuba_diving);
		catName.put("323",R.string.cat_fishing_accessories);
		catName.put("1046",R.string.cat_fishing_others);
		catName.put("1247",R.string.cat_fishing_reel_rod_combo_set);
		catName.put("322",R.string.cat_fishing_reels);
		catName.put("321",R.string.cat_fishing_rods);
		catName.put("366",R.string.cat_golf_accessories);
		catName.put("433",R.string.cat_golf_bag_covers);
		catName.put("432",R.string.cat_golf_balls);
		catName.put("434",R.string.cat_golf_books);
		catName.put("430",R.string.cat_golf_caps);
		catName.put("435",R.string.cat_golf_carts);
		catName.put("313",R.string.cat_golf_club_memberships);
		catName.put("360",R.string.cat_golf_drivers);
		catName.put("429",R.string.cat_golf_gifts);
		catName.put("357",R.string.cat_golf_golf_bags);
		catName.put("436",R.string.cat_golf_head_covers);
		catName.put("437",R.string.cat_golf_irons_individual);
		catName.put("362",R.string.cat_golf_irons_set);
		catName.put("364",R.string.cat_golf_others);
		catName.put("438",R.string.cat_golf_package_sets);
		catName.put("365",R.string.cat_golf_putters);
		catName.put("439",R.string.cat_golf_wedges);
		catName.put("359",R.string.cat_golf_woods);
		catName.put("1169",R.string.cat_scuba_diving_diving_equipment);
		catName.put("339", R.string.cat_snooker_billiard_general);
		catName.put("341",R.string.cat_snooker_billiard_snooker_cue);
		catName.put("340",R.string.cat_snooker_billiard_table);

		// Eight cat_ticket_ keys; "646" gives cat_ticket_any_other_ticket. The group at 1633 uses
		// the same prefix with different resource names.
		catName.put("643", R.string.cat_ticket_air_ticket);
		catName.put("646", R.string.cat_ticket_any_other_ticket);
		catName.put("644", R.string.cat_ticket_bus_ticket);
		catName.put("642", R.string.cat_ticket_concert_ticket);
		catName.put("827", R.string.cat_ticket_f1_tickets);
		catName.put("973", R.string.cat_ticket_movie_ticket);
		catName.put("647", R.string.cat_ticket_opera_ticket);
		catName.put("645", R.string.cat_ticket_train_ticket);

		// The cat_toys_games_ keys; "731" gives cat_toys_games_others.
		catName.put("166", R.string.cat_toys_games_action_figures);
		catName.put("620", R.string.cat_toys_games_board_games);
		catName.put("172", R.string.cat_toys_games_building_set);
		catName.put("173", R.string.cat_toys_games_doll);
		catName.put("637", R.string.cat_toys_games_educational);
		catName.put("167", R.string.cat_toys_games_fast_food_toys);
		catName.put("1114", R.string.cat_toys_games_funny_weird_toys);
		catName.put("156", R.string.cat_toys_games_game_console);
		catName.put("1191", R.string.cat_toys_games_hobby_tools);
		catName.put("730", R.string.cat_toys_games_magic_supplies);
		catName.put("864", R.string.cat_toys_games_mini_figures);
		catName.put("176", R.string.cat_toys_games_model);
		catName.put("635", R.string.cat_toys_games_model_kit);
		catName.put("1072", R.string.cat_toys_games_online_games);
		catName.put("731", R.string.cat_toys_games_others);
		catName.put("374", R.string.cat_toys_games_pokemon);
		catName.put("847", R.string.cat_toys_games_poker_cards);
		catName.put("1047", R.string.cat_toys_games_puzzles);
		catName.put("1250", R.string.cat_toys_games_remote_control_boat);
		catName.put("532", R.string.cat_toys_games_remote_control_cars);
		catName.put("820", R.string.cat_toys_games_remote_control_hellicopter);
		catName.put("830", R.string.cat_toys_games_remote_control_plane);
		catName.put("882", R.string.cat_toys_games_remote_control_toys);
		catName.put("1534", R.string.cat_toys_games_remote_control_trucks);
		catName.put("1092", R.string.cat_toys_games_robot);
		catName.put("617", R.string.cat_toys_games_soft_toy);
		catName.put("832", R.string.cat_toys_games_tanks);
		catName.put("1177", R.string.cat_toys_games_toys);
		catName.put("175", R.string.cat_toys_games_tv_characters);
		catName.put("174", R.string.cat_toys_games_video_game);
		catName.put("1179", R.string.cat_toys_games_wooden_toys);

		// Five cat_fast_food_toys_ keys, from "168" to "1268".
		catName.put("171", R.string.cat_fast_food_toys_furby);
		catName.put("168", R.string.cat_fast_food_toys_hello_kitty);
		catName.put("170", R.string.cat_fast_food_toys_kfc);
		catName.put("169", R.string.cat_fast_food_toys_mcdonald);
		catName.put("1268", R.string.cat_fast_food_toys_snoopy);

		// Eight cat_game_console_ keys; "165" gives cat_game_console_pc_games.
		catName.put("164", R.string.cat_game_console_atari);
		catName.put("794", R.string.cat_game_console_gamecube);
		catName.put("163", R.string.cat_game_console_handheld);
		catName.put("674", R.string.cat_game_console_microsoft_xbox);
		catName.put("162", R.string.cat_game_console_nintendo);
		catName.put("165", R.string.cat_game_console_pc_games);
		catName.put("157", R.string.cat_game_console_sega);
		catName.put("159", R.string.cat_game_console_sony);

		// Three puts sharing one resource prefix, keyed "1541", "1451" and "1450".
		catName.put("1541", R.string.cat_nintendo_nintendo_3ds);
		catName.put("1451", R.string.cat_nintendo_nintendo_ds);
		catName.put("1450",R.string.cat_nintendo_nintendo_wii);

		// A single put, keyed "158".
		catName.put("158", R.string.cat_sega_dreamcast);

		// Six puts sharing one resource prefix, keyed "160", "161", "1142", "1533", "1516" and
		// "1009".
		catName.put("160", R.string.cat_sony_playstation);
		catName.put("161", R.string.cat_sony_playstation_2);
		catName.put("1142", R.string.cat_sony_playstation_3);
		catName.put("1533", R.string.cat_sony_playstation_4);
		catName.put("1516", R.string.cat_sony_playstation_vita);
		catName.put("1009", R.string.cat_sony_psp);

		// The cat_model_kit_ keys. "178" is cat_model_kit_cars, not cat_transport_cars, which "35"
		// uses.
		catName.put("177", R.string.cat_model_kit_air_craft);
		catName.put("179", R.string.cat_model_kit_boats);
		catName.put("1110", R.string.cat_model_kit_building);
		catName.put("178", R.string.cat_model_kit_cars);
		catName.put("180", R.string.cat_model_kit_horses);
		catName.put("1111", R.string.cat_model_kit_military_figure);
		catName.put("279",R.string.cat_model_kit_model_railroad);
		catName.put("181", R.string.cat_model_kit_motorcycles);

		// Four cat_video_game_ keys; "416" gives cat_video_game_others.
		catName.put("415",R.string.cat_video_game_game_console);
		catName.put("413", R.string.cat_video_game_joystick);
		catName.put("414",R.string.cat_video_game_memory_card);
		catName.put("416",R.string.cat_video_game_others);

		// The cat_travel_tours_hotel_ keys; "244" gives cat_travel_tours_hotel_ticket.
		catName.put("250", R.string.cat_travel_tours_hotel_guide_books);
		catName.put("248",R.string.cat_travel_tours_hotel_hotel_accomodation);
		catName.put("249", R.string.cat_travel_tours_hotel_luggage_accessories);
		catName.put("960", R.string.cat_travel_tours_hotel_map);
		catName.put("244",R.string.cat_travel_tours_hotel_ticket);
		catName.put("615", R.string.cat_travel_tours_hotel_time_sharing);
		catName.put("241",R.string.cat_travel_tours_hotel_travel_vacation);

		// A second cat_ticket_ group with its own resources. For example, "245" shows
		// cat_ticket_air_tickets while "643" shows cat_ticket_air_ticket.
		catName.put("245", R.string.cat_ticket_air_tickets);
		catName.put("452",R.string.cat_ticket_bus_tickets);
		catName.put("247", R.string.cat_ticket_cruise);
		catName.put("1245", R.string.cat_ticket_theme_water_park);
		catName.put("246",R.string.cat_ticket_train);

		// Three cat_travel_vacation_ keys; "242" gives cat_travel_vacation_local.
		catName.put("243",R.string.cat_travel_vacation_international);
		catName.put("242",R.string.cat_travel_vacation_local);
		catName.put("1036", R.string.cat_travel_vacation_management_services);

		// Five cat_warehouse_sales_ keys; "1012" gives cat_warehouse_sales_others.
		catName.put("934",R.string.cat_warehouse_sales_johor);
		catName.put("931", R.string.cat_warehouse_sales_kuala_lumpur);
		catName.put("1012",R.string.cat_warehouse_sales_others);
		catName.put("933",R.string.cat_warehouse_sales_penang);
		catName.put("932",R.string.cat_warehouse_sales_selangor);

		// Eight keys under two regional prefixes, including the two "others" entries "943" and
		// "944". The eight-space indentation is formatting only.
		catName.put("941", R.string.cat_kuala_lumpur_ampang);
        catName.put("942",R.string.cat_kuala_lumpur_cheras);
        catName.put("943",R.string.cat_kuala_lumpur_others);
        catName.put("939",R.string.cat_selangor_klang);
        catName.put("944",R.string.cat_selangor_others);
        catName.put("936",R.string.cat_selangor_petaling_jaya);
        catName.put("940",R.string.cat_selangor_shah_alam);
        catName.put("935",R.string.cat_selangor_subang);

		// Three cat_watches_clocks_ keys; "984" gives cat_watches_clocks_clocks.
		catName.put("984", R.string.cat_watches_clocks_clocks);
		catName.put("983", R.string.cat_watches_clocks_pens);
		catName.put("980", R.string.cat_watches_clocks_watches);

		// The last two puts, "981" and "982". Once they run, class initialization is complete, so
		// the table is full before any adapter can be constructed.
		catName.put("981", R.string.cat_watches_original);
		catName.put("982", R.string.cat_watches_others);
		
	}

	/**
	 * Stores both arguments as given and fetches the inflater once, so getView never looks it up
	 * again. A null array is accepted and shows as zero rows.
	 */
	public CategoryActivityAdapter(Activity instance, Object[] obj) {
		_instance = instance;
		categoryObj = obj;
		// instance must not be null, because getSystemService is called on it here.
		inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * With a null array this returns 0, so the list asks getView for no positions. Otherwise it
	 * returns the array length, counting null elements too.
	 */
	@Override
	public int getCount() {
		return categoryObj != null ? categoryObj.length : 0;
	}

	/**
	 * Returns the element unchanged. A null array makes the access throw NullPointerException,
	 * which becomes a null result. A position outside 0..length-1 is not caught here and still
	 * throws ArrayIndexOutOfBoundsException, so callers must stay within getCount.
	 */
	@Override
	public Object getItem(int position) {
		try {
			return categoryObj[position];
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * The id is the position, so row 3 has id 3; ids name places in the list rather than
	 * categories, in line with BaseAdapter's default hasStableIds() of false.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one row. The ViewHolder kept as the row's tag lets a recycled row skip findViewById.
	 * Any exception during inflation or binding is caught, and whatever convertView holds at that
	 * point is returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Declared outside the try so both branches can assign it before the shared binding code
		// below uses it.
		ViewHolder holder = null;
		
		// Everything from inflation to the last setter sits inside this try, so a malformed
		// element stops binding at the failing step; the earlier setters on that row keep their
		// effect.
		try {
			// A null convertView means the list has no row to recycle for this position, so a
			// fresh row and holder are built; otherwise the holder attached at inflation is
			// reused.
			if(convertView == null) {
				// The null parent means the layout_width and layout_height on the root of
				// fragment_category_item are not applied; the ListView gives the row default
				// layout params instead.
				convertView = inflater.inflate(R.layout.fragment_category_item, null);
				// Each child view is looked up once per inflated row and cached in the holder, so
				// recycled rows never repeat these searches.
				holder = new ViewHolder();
				holder.categoryTitle = (CKTextView) convertView.findViewById(R.id.category_text);
				holder.categoryCount = (CKTextView)convertView.findViewById(R.id.category_count_text);
				holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
				// The count view is hidden only here, at inflation, and nothing in this class
				// makes it visible again. The text written to it on each bind is therefore not
				// shown.
				holder.categoryCount.setVisibility(View.GONE);
				// Attaching the holder as the tag is what lets the else branch recover it when
				// this row comes back as convertView.
				convertView.setTag(holder);
			} else {
				// The cast assumes every recycled row handed back to this adapter was built by the
				// branch above and so carries a ViewHolder tag.
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Unchecked cast: an element that is not a HashMap throws ClassCastException, and a
			// null element makes the next line throw NullPointerException; the catch below absorbs
			// both.
			HashMap<String, Object> map = (HashMap<String, Object>)getItem(position);
			
			// Each value is cast to String, and a missing key gives null. Example: {"Category
			// Name"="Old", "Item Count"="12", "CategoryID"="26"} yields title "Old", count "12"
			// and catID "26".
			String title = (String)map.get("Category Name");
			String count = (String)map.get("Item Count");
			String catID = (String)map.get("CategoryID");
			
			// Local alias of the static table, so it reads the same shared entries every adapter
			// sees.
			Map<String, Integer> cat = catName;
			
			// With catID "26" the key exists and the title becomes the text of
			// R.string.cat_art_stamps; with catID "7", which is not a key, the title stays "Old".
			// A null catID is not found because the static block puts no null key.
			if(cat.containsKey(catID))
			{
				// get returns a value here because containsKey just succeeded and the static block
				// stores only R.string constants; the Integer is unboxed to the int resource ID
				// that getString takes.
				title = _instance.getString(cat.get(catID));
			}

			// The visible title is the localized name when the ID is mapped, otherwise the item's
			// own "Category Name" value. It is set on every bind, so a recycled row never keeps
			// the previous item's title.
			holder.categoryTitle.setText(title);
			
			// Written on every bind so a recycled row never keeps a previous item's count; a null
			// count from a missing key is passed through unchanged.
			holder.categoryCount.setText(count);
			// Hidden on each bind, so no row shows the icon, whether newly inflated or recycled.
			holder.imgIcon.setVisibility(View.GONE);
			
		}catch(Exception e){} 

		// For a recycled row this is the same view the list passed in, now bound to the new
		// position.
		return convertView;
	}
	
	/**
	 * Cached child views of one row, stored as the row's tag. Being a static nested class, it
	 * holds no reference to the adapter or its Activity.
	 */
	public static class ViewHolder {
		
		/**
		 * Assigned once per inflated row and written on every bind with the item's localized
		 * name, or its "Category Name" when the ID is not mapped.
		 */
		public CKTextView categoryTitle;
		/**
		 * Assigned at inflation and set to GONE there; getView writes its text on every bind.
		 */
		public CKTextView categoryCount;
		/**
		 * Assigned at inflation and set to GONE on every bind by getView.
		 */
		public ImageView imgIcon;
		
	}

}
