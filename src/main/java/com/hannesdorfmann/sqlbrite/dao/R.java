package com.hannesdorfmann.sqlbrite.dao;

public final class R {}
