/*
 * Builds the data model that matches a request's type string, writes it to a file named after the
 * request key, and reports the outcome to a listener. A caller sets url, type, callback, key and
 * arg through the constructor and then starts the thread. run() maps the type to a model class,
 * makes one retry if the file write fails, and ends in exactly one listener call for each path
 * through it. That call is onCacheReady or onCacheError, except when an exception escapes
 * onCacheReady itself. The key and arg are never read here; they are only echoed back so the
 * listener can match the result to its request.
 */
package com.zalralor.dataaccess;

import android.util.Log;

import com.zalralor.app_27663.attendees.AttendeesModel;
import com.zalralor.app_27663.badges.BadgesModel;
import com.zalralor.app_27663.badges.BadgesPreviewModel;
import com.zalralor.app_27663.categories.CategoriesModel;
import com.zalralor.app_27663.fanwall.CommentsModel;
import com.zalralor.app_27663.features.FeaturesModel;
import com.zalralor.app_27663.geofencing.GeoFencingModel;
import com.zalralor.app_27663.goldenticket.GoldenTicketModel;
import com.zalralor.app_27663.home.HomeModel;
import com.zalralor.app_27663.interactivemap.InteractiveMapModel;
import com.zalralor.app_27663.items.ExtrasModel;
import com.zalralor.app_27663.items.ItemsModel;
import com.zalralor.app_27663.locations.LocationsModel;
import com.zalralor.app_27663.menus.MenusItemModel;
import com.zalralor.app_27663.menus.MenusModel;
import com.zalralor.app_27663.menus.MenusSectionModel;
import com.zalralor.app_27663.music.DiscographyModel;
import com.zalralor.app_27663.music.MusicModel;
import com.zalralor.app_27663.news.NewsModel;
import com.zalralor.app_27663.photos.PhotocardsModel;
import com.zalralor.app_27663.photos.PhotosModel;
import com.zalralor.app_27663.polls.PollsModel;
import com.zalralor.app_27663.recentactivity.RecentActivityModel;
import com.zalralor.app_27663.sports.AthleteModel;
import com.zalralor.app_27663.topusers.TopUsersModel;
import com.zalralor.app_27663.tour.TourDetailModel;
import com.zalralor.app_27663.tour.TourGoingUsersModel;
import com.zalralor.app_27663.tour.TourModel;
import com.zalralor.app_27663.tour.TourPhotosModel;
import com.zalralor.app_27663.user.FriendsModel;
import com.zalralor.app_27663.user.MessagesModel;
import com.zalralor.app_27663.user.UserProfileModel;
import com.zalralor.app_27663.videos.LivestreamModel;
import com.zalralor.app_27663.videos.PlaylistModel;
import com.zalralor.app_27663.videos.UstreamModel;
import com.zalralor.app_27663.videos.VideosModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.FavoritesModel;
import com.zalralor.models.InAppPurchaseListModel;
import com.zalralor.models.LinksModel;
import com.zalralor.models.SearchModel;
import com.zalralor.models.StoreModel;
import com.zalralor.models.UpdatesModel;

public class DataThreadNetwork extends Thread {	
	public static final String TAG = DataThreadNetwork.class.getName();
	
	/**
	 * type picks the model class run() constructs and is echoed to the listener; url is passed to
	 * that model's constructor and echoed back too.
	 */
	private String 						type, 
										url;
	private OnNetworkDataListener	 	callback;
	
	/**
	 * Doubles as the cache file name through String.valueOf, so a null key gives the file name
	 * "null".
	 */
	private Integer						key; 
	/**
	 * Opaque value handed unchanged to every listener call.
	 */
	private Object						arg;
	
	/**
	 * Stays null when type matches no branch in run(); that null is what produces the "DataModel
	 * is Null" error instead of a write.
	 */
	private AbstractDataRowModel 		dataModel;
	
	public DataThreadNetwork(String url, String type, OnNetworkDataListener callback, Integer key, Object arg) {
		// Names the thread after TAG and type, for example a name ending in "->Home" for type
		// "Home", so each worker is identifiable in logs and thread dumps.
		super(Strings.build(TAG, "->", type));
		this.url = url;
		this.type = type;
		this.callback = callback;
		this.key = key;
		this.arg = arg;
	}
	
	@Override
	public void run() {
		try {
			// Matching uses equals, so it is exact and case sensitive, and a null type throws
			// before any branch and is reported through onException. Several strings share one
			// model; "Tour" and "Sessions" both build TourModel.
			if (type.equals("Roster")) {
				dataModel = new AthleteModel(url);
			}
			else if (type.equals("Attendees")) {
				dataModel = new AttendeesModel(url);
			}
			else if (type.equals("Badges")) {
				dataModel = new BadgesModel(url);
			}
			else if (type.equals("BadgesDetail")) {
				dataModel = new BadgesPreviewModel(url);
			}
			else if (type.equals("Categories")) {
				dataModel = new CategoriesModel(url);
			}
			else if (type.equals("FanWall") || type.equals("Comments") || type.equals("CommentsReplies")) {
				dataModel = new CommentsModel(url);
			}
			else if (type.equals("Discography")
						|| type.equals("DiscographyDetail")) {
				dataModel = new DiscographyModel(url);
			}
			else if (type.equals("Extras") ) {
				dataModel = new ExtrasModel(url);
			}
			else if (type.equals("Favorites") ) {
				dataModel = new FavoritesModel(url);
			}
			else if (type.equals("Features") 
						|| type.equals("FeaturesCategories")) {
				dataModel = new FeaturesModel(url);
			}
			else if (type.equals("Friends")) {
				dataModel = new FriendsModel(url);
			}
			else if (type.equals("GeoFencing")) {
				dataModel = new GeoFencingModel(url);
			}
			else if (type.equals("GoldenTicketDialog")) {
				dataModel = new GoldenTicketModel(url);
			}
			else if (type.equals("Home")) {
				dataModel = new HomeModel(url);
			}
			else if (type.equals("Items") 
						|| type.equals("ItemsDetail")
						|| type.equals("Speakers")
						|| type.equals("Directory")) {
				dataModel = new ItemsModel(url);
			}
			else if (type.equals("InAppPurchaseList")) {
				dataModel = new InAppPurchaseListModel(url);
			}
			else if (type.equals("Links")) {
				dataModel = new LinksModel(url);
			}
			else if (type.equals("Livestream") ) {
				dataModel = new LivestreamModel(url);
			}
			else if (type.equals("Locations") 
						|| type.equals("LocationsDetail")) {
				dataModel = new LocationsModel(url);
			}
			else if (type.equals("Menus") ) {
				dataModel = new MenusModel(url);
			}
			else if (type.equals("MenusItemDetail") ) {
				dataModel = new MenusItemModel(url);
			}
			else if (type.equals("MenusSection") ) {
				dataModel = new MenusSectionModel(url);
			}
			else if (type.equals("Messages") || type.equals("MessagesReplies")) {
				dataModel = new MessagesModel(url);
			}
			else if (type.equals("Music")
					|| type.equals("MusicDetail")) {
				dataModel = new MusicModel(url);
			}
			else if (type.equals("News") || type.equals("NewsDetail")
					|| type.equals("Twitter") || type.equals("TwitterDetail")) {
				dataModel = new NewsModel(url);
			}
			else if (type.equals("PhotocardsGallery") ) {
				dataModel = new PhotocardsModel(url);
			}
			else if (type.equals("Photos") ) {
				dataModel = new PhotosModel(url);
			}
			else if (type.equals("Playlist") ) {
				dataModel = new PlaylistModel(url);
			}
			else if (type.equals("Polls") || type.equals("PollsDetail") ) {
				dataModel = new PollsModel(url);
			}
			else if (type.equals("RecentActivity") ) {
				dataModel = new RecentActivityModel(url);
			}
			else if (type.equals("SearchResults") ) {
				dataModel = new SearchModel(url);
			}
			else if (type.equals("Store") ) {
				dataModel = new StoreModel(url);
			}
			else if (type.equals("TopUsers") ) {
				dataModel = new TopUsersModel(url);
			}
			else if (type.equals("Tour") || type.equals("Sessions")) {
				dataModel = new TourModel(url);
			}
			else if (type.equals("TourGoingUsers")) {
				dataModel = new TourGoingUsersModel(url);
			}
			else if (type.equals("TourPhotos")) {
				dataModel = new TourPhotosModel(url);
			}
			else if (type.equals("TourDetail")) {
				dataModel = new TourDetailModel(url);
			}
			else if (type.equals("Updates") ) {
				dataModel = new UpdatesModel(url);
			}
			else if (type.equals("InteractiveMapPreload") ) {
				dataModel = new InteractiveMapModel(url);
			}
			else if (type.equals("UserProfile") || type.equals("UserAccount")) {
				dataModel = new UserProfileModel(url);
			}
			else if (type.equals("Ustream") ) {
				dataModel = new UstreamModel(url);
			}
			else if (type.equals("Videos") || type.equals("VideosDetail")) {
				dataModel = new VideosModel(url);
			}
			
			// Must equal the name the reading side uses for this key, since the file is only
			// located by this string.
			String filename = String.valueOf(key);
			
			FileSystemAccessor files = FileSystemAccessor.get();
			if (dataModel != null) {				
				// Store the data, retrying once on failure
				boolean success = files.putObjectToFile(filename, dataModel);
				// A second failed write is only logged. The listener below is still sent
				// onCacheReady when the model has data, so a success callback does not prove the
				// file exists.
				if (!success) {
					Log.e(TAG, Strings.build("FAILURE PUT TO DISK. retrying for type -> ", dataModel.getClass().getName()));
					success = files.putObjectToFile(filename, dataModel);
					if (!success) 
						Log.e(TAG, Strings.build("aborting for type -> ", dataModel.getClass().getName()));
				}
			}
			
			// With no listener the thread only persists the model, and an unmatched type then
			// passes silently.
			if (callback != null) {
				if (dataModel == null) {
					Log.e(TAG, Strings.build("DataModel is Null", ", make sure the right model type (", type, ") was set."));
					callback.onCacheError(new Exception("DataModel is Null"), key, url, type, arg);
					
				}
				else if (Utils.isEmpty(dataModel.getData()) && !dataModel.isDataReadyForced()) {
					// Empty data counts as a failure unless the model reports isDataReadyForced(),
					// which lets a model with no rows still be delivered as ready.
					callback.onCacheError(new Exception("Zero Records"), key, url, type, arg);
				}
				else {
					callback.onCacheReady(dataModel, key, url, type, arg);
				}
			}
		}
		catch (ClassCastException e) {
			// This clause has to come before the general Exception clause, or it would never be
			// reached. Because the try also wraps the listener calls, an exception thrown inside
			// onCacheReady comes back to the same listener as onCacheError.
			onException(Strings.build("CLASS CAST EXCEPTION for type->", type), e);
		}
		catch (Exception e) {
			onException("General Exception caught in DataThreadNetwork", e);
		}
		
	}
	
	/**
	 * Logs the stack trace, then sends the exception as a cache error with the original key, url,
	 * type and arg.
	 */
	private void onException(String msg, Exception e) {
		Log.e(TAG, msg, e);
		if (callback != null) {
			callback.onCacheError(e, key, url, type, arg);
		}
	}
}
