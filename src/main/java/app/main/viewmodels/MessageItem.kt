/*
 * View-model for one message row. bind supplies the message, and formatTime gives its time for
 * display. The row can also open the message's channel through the navigation controller.
 */
package app.main.viewmodels

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MessageItem @Inject constructor(
	userRepository: UserService,
	private val navigationProvider: NavigationController
) : ObservableViewModel() {

	@get:Bindable
	var message: Message? by bindProperty(null)

	/**
	 * Read once when the item is created and never refreshed afterwards; null while signed out.
	 */
	val userId: Int? = userRepository.getUserEntity()?.id

	fun bind(item: Message) {
		message = item
	}

	/**
	 * Formats with pattern HH:mm in the device locale, so 2:05 PM gives "14:05". A null date gives
	 * an empty string.
	 */
	fun formatTime(date: Date?): String {
		return date?.let {
			SimpleDateFormat(
				"HH:mm",
				Locale.getDefault()
			).format(it)
		} ?: ""
	}

	/**
	 * Passes the id under the key "ChannelId". The result is subscribed with an empty handler, so
	 * nothing reacts when navigation completes.
	 */
	fun onChannelClick(channelId: Int) {
		navigationProvider.navigateTo(
			navigationTarget = NavigationTargets.Channel,
			args = bundleOf("ChannelId" to channelId)
		).subscribeMaybe { }
	}
}
