package app.random
