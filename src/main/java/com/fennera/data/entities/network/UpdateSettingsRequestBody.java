package com.fennera.data.entities.network;

/**
 * Wraps the settings so they are sent under a "settings" key.
 */
public class UpdateSettingsRequestBody
{
	private Settings settings;

	/**
	 * Instantiates a new Update settings request body.
	 *
	 * @param settings the settings
	 */
	public UpdateSettingsRequestBody(Settings settings)
	{
		this.settings = settings;
	}
}
