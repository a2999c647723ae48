/*
 * Holds a name and an email set once by the constructor; it has no accessors.
 */
package com.fennera.data.entities.network;

public class UpdateProfileModel
{
	private String name;

	private String email;

	public UpdateProfileModel(String name, String email)
	{
		this.name = name;
		this.email = email;
	}
}
